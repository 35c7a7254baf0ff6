package login;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * AIDL "com.melrora.login.aidl.ILoginAidlListener": a login listener that a page in the web
 * process registers with the main process.
 */
public interface LoginAidlListener extends IInterface {

    abstract class Stub extends Binder implements LoginAidlListener {
        public static final String DESCRIPTOR = "com.melrora.login.aidl.ILoginAidlListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements LoginAidlListener {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
