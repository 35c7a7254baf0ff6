package com.melrora.base.core.net;

import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One connectivity test: a GET of {@link ConnectivityTester#testUrl}; a 2xx/3xx answer counts as connected.
 */
public class ConnectTestTask implements Runnable {

    public final String name;

    public ConnectTestTask(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        if (!ConnectivityTester.enabled || TextUtils.isEmpty(ConnectivityTester.testUrl)) {
            return;
        }
        ConnectivityTester.State current = ConnectivityTester.state.get();
        if (current == ConnectivityTester.State.Running
                || !ConnectivityTester.state.compareAndSet(current, ConnectivityTester.State.Running)) {
            return;
        }
        boolean connected = false;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ConnectivityTester.testUrl).openConnection();
            conn.setConnectTimeout(ConnectivityTester.timeoutMs);
            conn.setReadTimeout(ConnectivityTester.timeoutMs);
            conn.setInstanceFollowRedirects(false);
            int code = conn.getResponseCode();
            connected = code >= 200 && code < 400;
        } catch (Exception e) {
            Log.d(name, "connect test failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        ConnectivityTester.connected = connected;
        ConnectivityTester.lastTestTime = System.currentTimeMillis();
        ConnectivityTester.state.set(ConnectivityTester.State.Done);
    }
}
