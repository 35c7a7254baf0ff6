package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL interface of the Freeme device-id service (com.android.creator.IdsSupplier), client side only:
 * isSupported (1), the OAID (3) and the VAID (4).
 */
public interface RemoteService extends IInterface {

    boolean isSupported() throws RemoteException;

    String getIdTwo() throws RemoteException;

    String getIdThree() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        // Decodes a hex string whose bytes are XOR-chained with the given key.
        public static String decode(String hex, int key) {
            try {
                int length = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
                }
                byte mask = (byte) (key ^ 0x11);
                bytes[0] = (byte) (bytes[0] ^ 0x39);
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ mask);
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }

        public static class Proxy implements RemoteService {

            private static final String DESCRIPTOR = "com.android.creator.IdsSupplier";

            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getIdTwo() throws RemoteException {
                return readString(4);
            }

            @Override
            public String getIdThree() throws RemoteException {
                return readString(3);
            }

            private String readString(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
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
