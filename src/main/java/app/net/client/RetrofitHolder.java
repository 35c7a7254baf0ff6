package app.net.client;

import com.smart.makemoney.net.OkHttpProvider;

import op.x;

import qp.f_2;

import ue.g_2;

public class RetrofitHolder {
  public static String baseUrl;
  public static x retrofit;

  public static x getRetrofit() {
    if(retrofit == null) {
      x.b_2 builder = new x.b_2();
      builder.c(OkHttpProvider.INSTANCE.getOkHttpClient());
      g_2 serializer = new g_2();
      rp.a_2 converterFactory = new rp.a_2(serializer);
      builder.d.add(converterFactory);
      f_2 callAdapterFactory = new f_2(null, true);
      builder.e.add(callAdapterFactory);
      builder.a(baseUrl);
      retrofit = builder.b();
    }
    return retrofit;
  }
}
