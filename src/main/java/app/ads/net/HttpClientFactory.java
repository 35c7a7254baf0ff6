/*
 * Holds one base OkHttp client whose DNS lookups go through HttpDnsResolver and whose requests
 * pass SniInterceptor; AdHttpClients derives its named clients from it.
 */
package app.ads.net;

import okhttp3.OkHttpClient;

public final class HttpClientFactory {

    public final OkHttpClient client;

    private HttpClientFactory() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final HttpDnsResolver dns = new HttpDnsResolver();
        builder.dns(dns);
        final SniInterceptor sniInterceptor = new SniInterceptor();
        builder.addInterceptor(sniInterceptor);
        this.client = builder.build();
    }

    /**
     * The holder class is initialized on first access, so the client is built lazily and only
     * once, under the JVM's class-initialization lock.
     */
    public static final class InstanceHolder {
        public static final HttpClientFactory instance = new HttpClientFactory();
    }
}
