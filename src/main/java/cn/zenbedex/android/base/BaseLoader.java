package cn.zenbedex.android.base;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP POST of an SDK payload: sends the bytes with the given headers, hands the response headers
 * to the handler and returns the response body.
 */
public class BaseLoader {

    /** Reads the response headers (name to list of values). */
    public interface LoadHandler {
        void handle(Map map);
    }

    public static String load(String url, Map headers, byte[] data, int mode, LoadHandler handler) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            OutputStream out = connection.getOutputStream();
            if (data != null) {
                out.write(data);
            }
            out.close();
            int code = connection.getResponseCode();
            if (handler != null) {
                // header names are case-insensitive; the status line has no name
                Map<String, Object> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, java.util.List<String>> field : connection.getHeaderFields().entrySet()) {
                    if (field.getKey() != null) {
                        fields.put(field.getKey(), field.getValue());
                    }
                }
                handler.handle(fields);
            }
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
