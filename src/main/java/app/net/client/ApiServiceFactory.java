/*
 * Creates Retrofit service proxies and caches them, Retrofit instances by RetrofitHolder.baseUrl
 * and services by that URL plus the interface's simple name, so repeat calls for the same URL and
 * interface return the same object.
 */
package app.net.client;

import androidx.annotation.NonNull;

import logging.Logger;

import java.util.HashMap;

import retrofit2.Retrofit;

public class ApiServiceFactory {

  public static final HashMap<String, Retrofit> retrofitCache = new HashMap<>();
  public static final HashMap<String, Object> serviceCache = new HashMap<>();

  public static <T> T getService(@NonNull Class<T> cls) {
    String baseUrl = RetrofitHolder.baseUrl;
    String key = baseUrl + cls.getSimpleName();
    T service = (T) serviceCache.get(key);
    Retrofit retrofit = retrofitCache.get(baseUrl);
    if (retrofit == null) {
      Logger.log("legend", "getService=====baseUrl===" + baseUrl + "=======getBaseUrl()===" + RetrofitHolder.baseUrl);
      // If baseUrl is null, it is filled from ServerUrlConfig before the shared Retrofit is built.
      // The local baseUrl stays null, so the shared instance is used and cached under a null key.
      if(RetrofitHolder.baseUrl == null) {
        RetrofitHolder.baseUrl = ServerUrlConfig.getBaseUrl();
      }
      // A base URL that differs from the shared instance's gets a copy with that URL and otherwise
      // the same client, converters and adapters.
      if (baseUrl != null && !baseUrl.equals(RetrofitHolder.getRetrofit().baseUrl().toString())) {
        Retrofit.Builder builder = RetrofitHolder.getRetrofit().newBuilder();
        builder.baseUrl(baseUrl);
        retrofit = builder.build();
      } else {
        retrofit = RetrofitHolder.getRetrofit();
      }
      retrofitCache.put(baseUrl, retrofit);
    }
    if (service == null) {
      service = retrofit.create(cls);
      serviceCache.put(key, service);
    }
    return service;
  }

}
