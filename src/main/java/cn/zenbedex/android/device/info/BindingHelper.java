package cn.zenbedex.android.device.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.collect.OnReadyListener;
import cn.zenbedex.android.collect.ServiceRelay;
import cn.zenbedex.android.device.info.provider.ServiceRegistry;

/**
 * Base of the vendor id suppliers reached by binding a vendor service: binds the intent from
 * createIntent/buildIntent and hands the binder to onServiceConnected. Without an intent it binds
 * nothing.
 */
public class BindingHelper extends ServiceRelay implements IdSupplier {

    protected final Context mContext;
    protected final OnReadyListener mListener;
    protected final ServiceRegistry supplier = new ServiceRegistry();

    public BindingHelper(Context context, OnReadyListener listener) {
        super(context, listener);
        this.mContext = context;
        this.mListener = listener;
    }

    protected void log(String message) {
        addMessage(message);
    }

    @Override
    public void onServiceReady(ComponentName componentName, IBinder iBinder) {
        onServiceConnected(componentName, iBinder);
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        ServiceRegistry.register(this);
    }

    @Override
    public Intent createIntent() {
        return buildIntent();
    }

    public Intent buildIntent() {
        return null;
    }
}
