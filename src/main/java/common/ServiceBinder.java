package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A connection to a Play service by its bind intent: bind() connects once; the binder is kept while connected.
 */
public class ServiceBinder<T> implements ServiceConnection {
    public final Context context;
    public final ServiceLogger logger;
    public final String name;
    public final Intent intent;
    public final Object converter;
    public IBinder binder;
    private boolean bound;

    public ServiceBinder(Context context, ServiceLogger logger, String name, Intent intent, Object converter) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
        this.converter = converter;
    }

    public synchronized boolean bind() {
        if (!bound) {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            logger.info("bind " + name + ": " + bound);
        }
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
