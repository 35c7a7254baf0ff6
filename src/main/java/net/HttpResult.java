package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The status, headers and text body of an HTTP response, read once so the connection can be released.
 */
public class HttpResult {
    public final int statusCode;
    public final String statusMessage;
    public final String content;
    public final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public HttpResult(Response response) throws IOException {
        statusCode = response.code();
        statusMessage = response.message();
        Headers responseHeaders = response.headers();
        for (String name : responseHeaders.names()) {
            headers.put(name, responseHeaders.values(name));
        }
        ResponseBody body = response.body();
        content = body != null ? body.string() : "";
    }

    public HttpResult(HttpURLConnection connection) throws IOException {
        statusCode = connection.getResponseCode();
        statusMessage = connection.getResponseMessage();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
        }
        content = out.toString("UTF-8");
    }

    public String getContent() {
        return content;
    }
}
