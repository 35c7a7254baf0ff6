package dispatch;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cpi.ReportHelper;

/** Follows an ad click url (with its redirects) in the background and tells the callback where it ended. */
public final class ClickDispatcher {
    private static volatile ClickDispatcher instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ClickDispatcher getInstance() {
        if (instance == null) {
            synchronized (ClickDispatcher.class) {
                if (instance == null) {
                    instance = new ClickDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatchClick(Context context, final String url, final String userAgent, final ReportHelper.ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String current = url;
                try {
                    for (int hop = 0; hop < 10 && !TextUtils.isEmpty(current) && current.startsWith("http"); hop++) {
                        HttpURLConnection conn = (HttpURLConnection) new URL(current).openConnection();
                        conn.setInstanceFollowRedirects(false);
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        if (!TextUtils.isEmpty(userAgent)) {
                            conn.setRequestProperty("User-Agent", userAgent);
                        }
                        int code = conn.getResponseCode();
                        String location = conn.getHeaderField("Location");
                        conn.disconnect();
                        if (code >= 300 && code < 400 && !TextUtils.isEmpty(location)) {
                            // a market or app link ends the chain; a web link is followed
                            current = location.contains("://") && !location.startsWith("http")
                                    ? location : new URL(new URL(current), location).toString();
                            continue;
                        }
                        if (code >= 400) {
                            callback.onFailed();
                            return;
                        }
                        break;
                    }
                    callback.onSuccess(current);
                } catch (Exception e) {
                    callback.onFailed();
                }
            }
        });
    }

    /** Follows a CPI record's click urls (its "tags", as PortalAdTask fills them) when the market link failed. */
    public void openFallbackUrls(Context context, app.report2.AdRecord record) {
        if (record == null || record.tags == null) {
            return;
        }
        for (String url : record.tags) {
            dispatchClick(context, url, ReportHelper.getUserAgent(), new ReportHelper.ResultCallback() {
                @Override
                public void onSuccess(String url) {
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }
}
