package com.melrora.base.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared state of the connectivity test ({@link ConnectTestTask}): whether {@link #testUrl} can be
 * fetched. Hybrid pages start a test when they resume; a test runs again when the network changes.
 */
public class ConnectivityTester {

    public enum State {
        Idle, Running, Done
    }

    public static boolean enabled;
    public static String testUrl;
    public static int timeoutMs = 10000;

    public static final AtomicBoolean stopped = new AtomicBoolean(false);
    public static final AtomicReference<State> state = new AtomicReference<>(State.Idle);

    // result of the last test, null before the first
    public static volatile Boolean connected;
    public static volatile long lastTestTime;

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!stopped.get() && state.get() != State.Running && NetUtils.isNetworkAvailable(context)) {
                new Thread(new ConnectTestTask("Connect.Test"), "Connect.Test").start();
            }
        }
    };
}
