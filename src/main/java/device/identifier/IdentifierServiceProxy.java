/*
 * Client-side binder proxy for the identifier service. Each call writes the interface token, runs
 * a synchronous transaction with a fixed code, rethrows any remote exception and reads the reply.
 */
package device.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IdentifierServiceProxy implements IdentifierService {

    public IBinder remote;

    public IdentifierServiceProxy(IBinder binder) {
        remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }


    @Override
    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // Code 1 selects the OAID call, and flags 0 make the call wait for the reply.
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isOaidTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            // Code 2 selects the limit-status query.
            remote.transact(2, data, reply, 0);
            reply.readException();
            // The service answers with an int, and any non-zero value means tracking is limited.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
