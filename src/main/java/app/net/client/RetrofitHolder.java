/*
 * Lazily builds and keeps one Retrofit that uses OkHttpProvider's client, a Gson converter and an
 * RxJava 3 call adapter.
 */
package app.net.client;

import com.smart.makemoney.net.OkHttpProvider;

import com.google.gson.Gson;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {
  public static String baseUrl;
  public static Retrofit retrofit;

  public static Retrofit getRetrofit() {
    // The instance is built on the first call from whatever baseUrl holds then, and a null baseUrl
    // makes the builder throw. Later changes to baseUrl leave this instance as is.
    if(retrofit == null) {
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.client(OkHttpProvider.INSTANCE.getOkHttpClient());
      Gson serializer = new Gson();
      GsonConverterFactory converterFactory = GsonConverterFactory.create(serializer);
      builder.converterFactories().add(converterFactory);
      CallAdapter.Factory callAdapterFactory = RxJava3CallAdapterFactory.create();
      builder.callAdapterFactories().add(callAdapterFactory);
      builder.baseUrl(baseUrl);
      retrofit = builder.build();
    }
    return retrofit;
  }
}
