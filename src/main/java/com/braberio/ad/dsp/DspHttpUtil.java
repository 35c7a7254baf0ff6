/*
 * Sends POST requests with a JSON content type, caller headers and an optional byte body over
 * HttpURLConnection, and wraps the connection in an HttpResult. postData and reportMsg share the
 * same request setup and differ in failure handling: postData logs any exception and returns null,
 * while reportMsg lets it propagate. Both close the body stream and disconnect in finally, after
 * HttpResult has been built from the open connection.
 */
package com.braberio.ad.dsp;

import logging.Logger;
import net.HttpResult;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class DspHttpUtil {

    // Request failures are logged and yield a null response.
    public static HttpResult postData(String url, Map<String, String> headerMap, byte[] content, int connectTimeout, int readTimeout) throws IOException {
        Logger.log("HttpUtils", "post url -> " + url);
        // Sits outside the try, so a malformed URL or failed open throws IOException to the caller
        // even from postData.
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        BufferedOutputStream outputStream = null;
        HttpResult urlResponse = null;
        try {
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");

            urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
            // A chunk length of 0 selects the default chunk size, so the body streams without a
            // Content-Length header.
            urlConnection.setChunkedStreamingMode(0);

            if (headerMap != null && headerMap.size() > 0) {
                for (Map.Entry<String, String> headerEntry : headerMap.entrySet()) {
                    // Caller headers are set after the defaults, so a same-named key replaces
                    // Content-Type or Accept-Charset.
                    urlConnection.setRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                }
            }

            // With a null body no output stream is opened.
            if (content != null) {
                outputStream = new BufferedOutputStream(urlConnection.getOutputStream());
                outputStream.write(content);
                outputStream.flush();
            }

            // Built while the connection is still open; the finally block disconnects right after.
            urlResponse = new HttpResult(urlConnection);
        } catch (Exception e) {
            Logger.log("HttpUtils", "response--" + e.getMessage());
        } finally {
            Logger.log("HttpUtils", "response-finally-");
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
            // Runs on both the success and the failure path.
            urlConnection.disconnect();
        }
        // Logs null content when the request failed and nothing was built.
        Logger.log("HttpUtils", "response" + (urlResponse != null ? urlResponse.getContent() : null));
        return urlResponse;

    }
    /**
     * Same request as postData but with no catch, so any failure inside the try propagates after
     * the finally block closes and disconnects.
     */
    public static HttpResult reportMsg(String url, Map<String, String> headerMap, byte[] content, int connectTimeout, int readTimeout) throws IOException {
        Logger.log("HttpUtils", "post url -> " + url);
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        BufferedOutputStream outputStream = null;
        HttpResult urlResponse = null;
        try {
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
            urlConnection.setChunkedStreamingMode(0);

            if (headerMap != null && headerMap.size() > 0) {
                for (Map.Entry<String, String> headerEntry : headerMap.entrySet()) {
                    urlConnection.setRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                }
            }

            if (content != null) {
                outputStream = new BufferedOutputStream(urlConnection.getOutputStream());
                outputStream.write(content);
                outputStream.flush();
            }

            urlResponse = new HttpResult(urlConnection);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
            urlConnection.disconnect();
        }
        // Reached only when the try completed, so urlResponse is not null here.
        Logger.log("HttpUtils", "response" + urlResponse.getContent());
        return urlResponse;
    }
}
