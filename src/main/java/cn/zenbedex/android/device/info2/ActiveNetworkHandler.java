/*
 * Wraps a ConnectivityManager as an InvokeHandler, so that each invoke call returns the active
 * NetworkInfo from the manager it was built with, typed as a plain Object.
 */
package cn.zenbedex.android.device.info2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class ActiveNetworkHandler implements InvokeHandler {

    public final ConnectivityManager connectivityManager;

    public ActiveNetworkHandler(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public NetworkInfo getNetworkInfo() {
        return connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public Object invoke() {
        return getNetworkInfo();
    }

}
