package com.melrora.base.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared state of the ping probe ({@link PingTask}) that hybrid pages run while they are shown:
 * the settings, the task state and the last round-trip time.
 */
public class Ping {

    /** Probe settings; the probe is off until a host is configured and it is enabled. */
    public static class Config {
        public static boolean enabled;
        public static String host;
        public static int timeoutMs = 3000;
        public static long intervalMs = 60000L;
    }

    /** 0 = not started, 1 = running, 3 = paused (no page shown). Guarded by lock. */
    public static class TaskState {
        public static final Object lock = new Object();
        public static int state;
    }

    public static final AtomicBoolean stopped = new AtomicBoolean(false);

    // last round trip in ms, -1 when the host did not answer
    public static volatile long lastRtt = -1;

    // when the network comes back, ping at once instead of at the end of the interval
    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetUtils.isNetworkAvailable(context)) {
                synchronized (TaskState.lock) {
                    TaskState.lock.notifyAll();
                }
            }
        }
    };
}
