package cn.zenbedex.android.collect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ConnectionCallback implements ServiceConnection {

    public final ServiceRelay relay;

    public ConnectionCallback(ServiceRelay relay) {
        this.relay = relay;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceRelay.post(relay, new ServiceReadyTask(this, componentName, iBinder));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

}
