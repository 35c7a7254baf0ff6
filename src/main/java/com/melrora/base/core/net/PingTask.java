package com.melrora.base.core.net;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;

/**
 * Pings {@link Ping.Config#host} every interval and keeps the round trip in {@link Ping#lastRtt};
 * waits while {@link Ping#stopped} is set, until a page resumes it.
 */
public class PingTask implements Runnable {

    @Override
    public void run() {
        try {
            while (Ping.Config.enabled && !TextUtils.isEmpty(Ping.Config.host)) {
                synchronized (Ping.TaskState.lock) {
                    while (Ping.stopped.get()) {
                        Ping.TaskState.state = 3;
                        Ping.TaskState.lock.wait();
                    }
                    Ping.TaskState.state = 1;
                }
                long start = System.currentTimeMillis();
                boolean reached = InetAddress.getByName(Ping.Config.host).isReachable(Ping.Config.timeoutMs);
                Ping.lastRtt = reached ? System.currentTimeMillis() - start : -1;
                Log.d("Ping", "ping " + Ping.Config.host + " rtt: " + Ping.lastRtt);
                synchronized (Ping.TaskState.lock) {
                    Ping.TaskState.lock.wait(Ping.Config.intervalMs);
                }
            }
        } catch (Exception e) {
            Log.d("Ping", "ping task ended: " + e);
        }
        synchronized (Ping.TaskState.lock) {
            Ping.TaskState.state = 0;
        }
    }
}
