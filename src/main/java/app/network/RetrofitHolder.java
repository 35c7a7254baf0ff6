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
			ue.g_2 parser = new ue.g_2();
			rp.a_2 factory = new rp.a_2(parser);
			List<Converter.Factory> list = builder.converterFactories();
			list.add(factory);
			builder.callAdapterFactories().add(new qp.f_2(null, true));
			builder.baseUrl(baseUrl);
			retrofit = builder.build();
		}
		return retrofit;
	}
}
