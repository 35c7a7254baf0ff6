package net.selrelio;

import androidx.annotation.NonNull;

import chain.ChainCall;

import headers.HeaderProvider;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import http.ChainInterceptor;
import http.RequestData;
import http.ResponseData;
import http.UrlData;

public class HeaderInterceptor implements ChainInterceptor {

    @Override
    @NonNull
    public ResponseData intercept(@NonNull ChainInterceptor.Chain chain) throws IOException {
        ChainCall chainCall = (ChainCall) chain;

        RequestData origin = chainCall.request;
        //拿到原始的UrlData所有信息
        UrlData originUrl = origin.url;
        //把路径赋给新的UrlData
        UrlData.Builder urlBuilder = originUrl.builder();

        urlBuilder.setPath(originUrl.path);
        urlBuilder.setQuery(originUrl.query);

        //拿到所有额外Header，遍历添加到新的UrlData中
        for (Map.Entry entry : (Set<Map.Entry>) HeaderProvider.extraHeaders().entrySet()) {
            urlBuilder.addParam((String) entry.getKey(), entry.getValue().toString());
        }


        RequestData.Builder mBuilder = new RequestData.Builder(origin);
        mBuilder.setMethodAndBody(origin.method, origin.body);

        //构建新的UrlData，完成Url的拼接
        mBuilder.setUrl(urlBuilder.build());
        return chainCall.proceed(mBuilder.build());
    }
}
