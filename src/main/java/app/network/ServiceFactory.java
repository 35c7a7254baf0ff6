/*
 * Returns Retrofit service proxies. It caches one Retrofit per base URL and one proxy per base URL
 * plus interface simple name, so repeated calls reuse the same objects.
 */
package app.network;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.net.client.ServerUrlConfig;

import logging.Logger;

import retrofit2.Retrofit;

public class ServiceFactory {
	public static final HashMap<String, Object> serviceCache = new HashMap();
	public static final HashMap<String, Retrofit> retrofitCache = new HashMap<>();

	public static <T> T getService(@NonNull Class<T> cls) {
		String string = RetrofitHolder.baseUrl != null ? RetrofitHolder.baseUrl : ServerUrlConfig.getBaseUrl();
		// For example, base URL "B/" and UserApi give the key "B/UserApi".
		String servicePkgKey = string + cls.getSimpleName();
		Object service = serviceCache.get(servicePkgKey);
		Retrofit retrofit = retrofitCache.get(string);

		if (retrofit == null) {
			Logger.debug("legend", "getService=====baseUrl===" + string + "=======getBaseUrl()===" + RetrofitHolder.baseUrl);
			if (RetrofitHolder.baseUrl == null) {
				RetrofitHolder.baseUrl = ServerUrlConfig.getBaseUrl();
			}
			if (string.equals(RetrofitHolder.baseUrl)) {
				retrofit = RetrofitHolder.getRetrofit();
			} else {
				// Deriving from the shared instance keeps its client, converters and adapters;
				// only the base URL differs.
				Retrofit.Builder builder = RetrofitHolder.getRetrofit().newBuilder();
				builder.baseUrl(string);
				retrofit = builder.build();
			}
			retrofitCache.put(string, retrofit);
		}
		if (service == null) {
			service = retrofit.create(cls);
			serviceCache.put(servicePkgKey, service);
		}
		return (T) service;
	}

}
