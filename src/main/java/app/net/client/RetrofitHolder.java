package app.net.client;

import com.smart.makemoney.net.OkHttpProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

public class RetrofitHolder {
  public static String baseUrl;
  public static Retrofit retrofit;

  public static Retrofit getRetrofit() {
    if(retrofit == null) {
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.client(OkHttpProvider.INSTANCE.getOkHttpClient());
      Gson serializer = new Gson();
      GsonConverterFactory converterFactory = GsonConverterFactory.create(serializer);
      builder.addConverterFactory(converterFactory);
      RxJava3CallAdapterFactory callAdapterFactory = RxJava3CallAdapterFactory.create();
      builder.addCallAdapterFactory(callAdapterFactory);
      builder.baseUrl(baseUrl);
      retrofit = builder.build();
    }
    return retrofit;
  }
}
