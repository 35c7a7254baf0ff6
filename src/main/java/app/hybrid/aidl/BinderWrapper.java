package app.hybrid.aidl;

import android.os.IBinder;

/**
 * Proxy of a BinderProvider that lives in another process.
 */
public class BinderWrapper implements BinderProvider {
    private final IBinder remote;

    public BinderWrapper(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
