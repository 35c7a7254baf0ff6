package app.ads.net;

import xo.OkHttpClient;

public final class HttpClientFactory {

    public final OkHttpClient client;

    private HttpClientFactory() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final HttpDnsResolver dns = new HttpDnsResolver();
        builder.dns(dns);
        final SniInterceptor sniInterceptor = new SniInterceptor();
        builder.e(sniInterceptor);
        this.client = new OkHttpClient(builder);
    }

    public static final class InstanceHolder {
        public static final HttpClientFactory instance = new HttpClientFactory();
    }
}
