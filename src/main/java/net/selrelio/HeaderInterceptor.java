/*
 * Adds each entry from HeaderProvider.extraHeaders to every outgoing request's URL as a query
 * parameter, not as an HTTP header. It then forwards the rewritten request down the chain with its
 * method and body unchanged.
 */
package net.selrelio;

import androidx.annotation.NonNull;

import headers.HeaderProvider;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Interceptor.Chain chainCall = chain;

        Request origin = chainCall.request();
        //拿到原始的UrlData所有信息
        HttpUrl originUrl = origin.url();
        //把路径赋给新的UrlData
        HttpUrl.Builder urlBuilder = originUrl.newBuilder();

        // Copying the encoded path and query keeps their existing percent-encoding. New parameters
        // are appended after the existing ones, so a name that is already present ends up twice.
        urlBuilder.encodedPath(originUrl.encodedPath());
        urlBuilder.encodedQuery(originUrl.encodedQuery());

        //拿到所有额外Header，遍历添加到新的UrlData中
        for (Map.Entry entry : (Set<Map.Entry>) HeaderProvider.extraHeaders().entrySet()) {
            // Each value is converted with toString before it is added to the URL.
            urlBuilder.addQueryParameter((String) entry.getKey(), entry.getValue().toString());
        }


        Request.Builder mBuilder = origin.newBuilder();
        mBuilder.method(origin.method(), origin.body());

        //构建新的UrlData，完成Url的拼接
        mBuilder.url(urlBuilder.build());
        return chainCall.proceed(mBuilder.build());
    }
}
