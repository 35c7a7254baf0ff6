/*
 * Lazily builds the single Retrofit instance from OkHttpProvider's OkHttp client, with Gson
 * conversion and RxJava 3 call adapters, and keeps it in a static field.
 */
package app.network;

import com.tallefen.net.OkHttpProvider;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {
	public static Retrofit retrofit;
	public static String baseUrl;

	public static Retrofit getRetrofit() {
		// baseUrl must be set first, because Retrofit's builder rejects a null base URL;
		// ServiceFactory assigns it before calling here.
		if (retrofit == null) {
			Retrofit.Builder builder = new Retrofit.Builder();
			builder.client(OkHttpProvider.INSTANCE.getOkHttpClient());
			Gson parser = new Gson();
			GsonConverterFactory factory = GsonConverterFactory.create(parser);
			List<Converter.Factory> list = builder.converterFactories();
			list.add(factory);
			builder.callAdapterFactories().add(RxJava3CallAdapterFactory.create());
			// callbacks on the main thread, as Retrofit does by itself only on Dalvik
			builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
			builder.baseUrl(baseUrl);
			retrofit = builder.build();
		}
		return retrofit;
	}
}
