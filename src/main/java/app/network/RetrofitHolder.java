package app.network;

import com.tallefen.net.OkHttpProvider;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitHolder {
	public static Retrofit retrofit;
	public static String baseUrl;

	public static Retrofit getRetrofit() {
		if (retrofit == null) {
			Retrofit.Builder builder = new Retrofit.Builder();
			builder.client(OkHttpProvider.INSTANCE.getOkHttpClient());
			com.google.gson.Gson parser = new com.google.gson.Gson();
			retrofit2.converter.gson.GsonConverterFactory factory = retrofit2.converter.gson.GsonConverterFactory.create(parser);
			List<Converter.Factory> list = builder.converterFactories();
			list.add(factory);
			builder.callAdapterFactories().add(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
			builder.baseUrl(baseUrl);
			retrofit = builder.build();
		}
		return retrofit;
	}
}
