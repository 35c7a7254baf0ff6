package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL interface of the Coolpad device-id service (com.coolpad.deviceidsupport.IDeviceIdManager), client side only.
 */
public interface IPackageQueryService extends IInterface {

    String queryVersion(String packageName) throws RemoteException;
    String queryAppName(String packageName) throws RemoteException;
    String queryExtra(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IPackageQueryService {

        public static int marker;

        @Override
        public IBinder asBinder() {
            return this;
        }

        // Decodes a hex string whose bytes are XOR-chained with the given key.
        public static String decode(String hex, int key) {
            try {
                int length = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
                }
                byte mask = (byte) (key ^ 0x2c);
                bytes[0] = (byte) (bytes[0] ^ 0x69);
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ mask);
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }

        public static class Proxy implements IPackageQueryService {

            private static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";

            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String queryVersion(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String queryAppName(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String queryExtra(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
