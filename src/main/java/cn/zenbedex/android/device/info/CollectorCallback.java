package cn.zenbedex.android.device.info;

import android.content.Context;
import android.content.Intent;

import cn.zenbedex.android.collect.OnReadyListener;

/**
 * A bound vendor id supplier whose service intent comes from getIntent.
 */
public abstract class CollectorCallback extends BindingHelper {

    public CollectorCallback(Context context, OnReadyListener listener) {
        super(context, listener);
    }

    @Override
    public Intent buildIntent() {
        return getIntent();
    }

    public abstract Intent getIntent();
}
