package core.data;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** The shared http connection of the ranged downloads: a GET from a byte offset, with the given timeouts. */
public final class SocketConnection implements DataSource2 {
    public final int connectTimeout;
    public final int readTimeout;

    public SocketConnection(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** Opens url from byte {@code from} on (a Range request when from > 0), with the extra request headers. */
    public HttpResponse open(String url, Map<String, String> requestHeaders, long from) throws IOException {
        final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        if (from > 0) {
            conn.setRequestProperty("Range", "bytes=" + from + "-");
        }
        final int status = conn.getResponseCode();
        return new HttpResponse() {
            @Override
            public int getStatusCode() {
                return status;
            }

            @Override
            public long getContentLength() {
                return conn.getContentLengthLong();
            }

            @Override
            public String getHeader(String name) {
                return conn.getHeaderField(name);
            }

            @Override
            public InputStream openStream() throws IOException {
                return conn.getInputStream();
            }
        };
    }
}
