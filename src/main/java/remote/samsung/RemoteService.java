package remote.samsung;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL interface of the Samsung device-id service (com.samsung.android.deviceidservice.IDeviceIdService),
 * client side only: the OAID (1), the VAID (2) and the AAID (3) of a package.
 */
public interface RemoteService extends IInterface {

    String getId() throws RemoteException;

    String getIdByPackage(String packageName) throws RemoteException;

    String getAltIdByPackage(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        public static int state;

        // Decodes a hex string whose bytes are XOR-chained with the given key.
        public static String decode(String hex, int key) {
            try {
                int length = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
                }
                byte mask = (byte) (key ^ 0x0c);
                bytes[0] = (byte) (bytes[0] ^ 0x08);
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ mask);
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }

        public static class Proxy implements RemoteService {

            private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                return readString(1, null);
            }

            @Override
            public String getIdByPackage(String packageName) throws RemoteException {
                return readString(2, packageName);
            }

            @Override
            public String getAltIdByPackage(String packageName) throws RemoteException {
                return readString(3, packageName);
            }

            private String readString(int code, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (packageName != null) {
                        data.writeString(packageName);
                    }
                    remote.transact(code, data, reply, 0);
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
