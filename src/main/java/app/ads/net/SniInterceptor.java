package app.ads.net;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells DnsFallbackManager how each ad request to a host resolved by HttpDnsResolver ended, so that
 * hosts whose pinned IPs time out, fail the TLS check or answer 4xx are taken off the IP list.
 */
public final class SniInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            HttpEventListener.RequestEvent event = e instanceof SocketTimeoutException
                    ? HttpEventListener.RequestEvent.ConnectStart : HttpEventListener.RequestEvent.ConnectSStart;
            DnsFallbackManager.onRequestResult(host, event, -1, e);
            throw e;
        }
        DnsFallbackManager.onRequestResult(host, response.isSuccessful()
                ? HttpEventListener.RequestEvent.Success : HttpEventListener.RequestEvent.ConnectSStart, response.code(), null);
        return response;
    }
}
