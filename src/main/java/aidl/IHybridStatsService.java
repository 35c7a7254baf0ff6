package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL "com.melrora.hybrid.aidl.IHybridStatsService": page-in and page-out stats that a hybrid page
 * in the remote process sends to the main process.
 */
public interface IHybridStatsService extends IInterface {
    String DESCRIPTOR = "com.melrora.hybrid.aidl.IHybridStatsService";

    void statsPageIn(String pageName, String pageTag) throws RemoteException;

    void statsPageOut(String portal, String url, String showResult, String showDetail, String pageUrl,
                      long duration, String statsExtra) throws RemoteException;

    abstract class Stub extends Binder implements IHybridStatsService {
        static final int TRANSACTION_statsPageIn = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_statsPageOut = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IHybridStatsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IHybridStatsService) {
                return (IHybridStatsService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_statsPageIn:
                    data.enforceInterface(DESCRIPTOR);
                    statsPageIn(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_statsPageOut:
                    data.enforceInterface(DESCRIPTOR);
                    statsPageOut(data.readString(), data.readString(), data.readString(), data.readString(),
                            data.readString(), data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IHybridStatsService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void statsPageIn(String pageName, String pageTag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pageName);
                    data.writeString(pageTag);
                    remote.transact(TRANSACTION_statsPageIn, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void statsPageOut(String portal, String url, String showResult, String showDetail, String pageUrl,
                                     long duration, String statsExtra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(portal);
                    data.writeString(url);
                    data.writeString(showResult);
                    data.writeString(showDetail);
                    data.writeString(pageUrl);
                    data.writeLong(duration);
                    data.writeString(statsExtra);
                    remote.transact(TRANSACTION_statsPageOut, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
