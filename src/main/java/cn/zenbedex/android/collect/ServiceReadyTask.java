package cn.zenbedex.android.collect;

import android.content.ComponentName;
import android.os.IBinder;

class ServiceReadyTask implements Runnable {

    public final ConnectionCallback callback;
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceReadyTask(ConnectionCallback callback, ComponentName componentName, IBinder binder) {
        this.callback = callback;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override
    public void run() {
        try {
            callback.relay.onServiceReady(this.componentName, this.binder);
        } catch (Throwable ignored) {
            ServiceRelay relay = callback.relay;
            if (relay.listener != null) {
                ServiceRelay.notifyReady(relay);
            }
        }
    }
}
