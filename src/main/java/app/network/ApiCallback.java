/*
 * Adapts Retrofit's two callbacks into a success/failure pair for responses wrapped in
 * ResponseData. Transport errors and non-2xx statuses both reach onFailure, while a 2xx whose body
 * is not isSuccess becomes a response error. Every failure runs checkToken before failure is
 * called.
 */
package app.network;

import com.tallefen.net.APIError;
import com.tallefen.net.ResponseData;

import java.io.Serializable;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiCallback<Data extends Serializable> implements Callback<ResponseData<Data>> {

	public abstract void success(Data data, Response<ResponseData<Data>> response);

	public abstract void failure(APIError error);

	@Override
	public void onFailure(Call<ResponseData<Data>> call, Throwable t) {
		APIError error = APIError.httpError(t);
		Logger.log(3, "API request failure", "", error);
		error.checkToken();
		failure(error);
	}

	@Override
	public void onResponse(Call<ResponseData<Data>> call, Response<ResponseData<Data>> response) {
		if (response.isSuccessful()) {
			Data data = null;
			if (response.body().isSuccess()) {
				data = response.body().data;
				success(data, response);
			} else {
				APIError error = APIError.responseError(response.body());
				error.checkToken();
				failure(error);
			}
		} else {
			// Wrapping the response in HttpException lets non-2xx statuses share onFailure's
			// logging and token check.
			onFailure(call, new HttpException(response));
		}
	}
}
