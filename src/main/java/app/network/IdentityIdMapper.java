package app.network;

import com.tallefen.model.UserInfo;
import com.tallefen.net.ResponseData;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class IdentityIdMapper implements Function<Object, Single<String>> {
	public final ResponseData data;

	public IdentityIdMapper(ResponseData responseData) {
		this.data = responseData;
	}

	@Override
	public final Single<String> apply(Object obj) {
		 ResponseData responseData = this.data;
		 ResponseData responseData2 = (ResponseData) obj;

		return Single.just(((UserInfo) responseData.data).identity_id);
	}
}
