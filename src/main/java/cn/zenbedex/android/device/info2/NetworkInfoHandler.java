package cn.zenbedex.android.device.info2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class NetworkInfoHandler implements InvokeHandler {
    public final ConnectivityManager connectivityManager;

    public NetworkInfoHandler(ConnectivityManager connectivityManager) {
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
