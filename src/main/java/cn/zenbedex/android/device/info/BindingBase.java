package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.OnReadyListener;
import cn.zenbedex.android.device.info.provider.ServiceRegistry;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Base of the vendor id suppliers read in place (content provider, reflection, system service):
 * when the manager hands over its executor they are ready at once.
 */
public abstract class BindingBase extends cn.zenbedex.android.collect.BindingBase implements IdSupplier {

    protected final Context mContext;
    protected final OnReadyListener mListener;
    protected final ServiceRegistry supplier = new ServiceRegistry();

    public BindingBase(Context context, OnReadyListener listener) {
        super(context, listener);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor executor) {
        start(executor);
    }

    public void start(ScheduledThreadPoolExecutor executor) {
        onReady(executor);
    }

    public void onReady(ScheduledThreadPoolExecutor executor) {
        ServiceRegistry.register(this);
    }

    protected void log(String message) {
        addMessage(message);
    }

    protected void reportError(Exception e) {
        addException(e);
    }
}
