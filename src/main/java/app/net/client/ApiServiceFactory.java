package app.net.client;

import androidx.annotation.NonNull;

import logging.Logger;

import java.util.HashMap;

import op.x;

public class ApiServiceFactory {

  public static final HashMap<String, x> retrofitCache = new HashMap<>();
  public static final HashMap<String, Object> serviceCache = new HashMap<>();

  public static <T> T getService(@NonNull Class<T> cls) {
    String baseUrl = RetrofitHolder.baseUrl;
    String key = baseUrl + cls.getSimpleName();
    T service = (T) serviceCache.get(key);
    x retrofit = retrofitCache.get(baseUrl);
    if (retrofit == null) {
      Logger.log("legend", "getService=====baseUrl===" + baseUrl + "=======getBaseUrl()===" + RetrofitHolder.baseUrl);
      if(RetrofitHolder.baseUrl == null) {
        RetrofitHolder.baseUrl = ServerUrlConfig.getBaseUrl();
      }
      if (baseUrl != null && !baseUrl.equals(RetrofitHolder.baseUrl)) {
        x.b_2 builder = new x.b_2(RetrofitHolder.getRetrofit());
        builder.a(baseUrl);
        retrofit = builder.b();
      } else {
        retrofit = RetrofitHolder.getRetrofit();
      }
      retrofitCache.put(baseUrl, retrofit);
    }
    if (service == null) {
      service = retrofit.b(cls);
      serviceCache.put(key, service);
    }
    return service;
  }

}
