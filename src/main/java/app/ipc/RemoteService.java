/*
 * Defines a Binder interface with one call, getValue, which returns a string from a remote
 * service. Proxy2 wraps the IBinder of that service: it writes the interface token, sends
 * transaction code 1, rethrows any exception the remote side reported and reads back a string.
 * Stub supplies the NO_ERROR constant that the proxy uses when transact reports failure. Stub and
 * Proxy2 each also carry a static unscramble helper that turns a hex string into bytes and
 * reverses a chained XOR.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Aidl接口.
 */
public interface RemoteService extends IInterface {
    abstract class Stub extends Binder implements RemoteService {
        public static final int NO_ERROR;

        static {
            NO_ERROR = 0;
            unscramble("", 49);
        }

        // Decodes a hex-encoded string with a chained XOR key
        public static String unscramble(String en, int iden) {
            try {
                String table = "0123456789abcdef";
                int length = en.length() / 2;
                char[] ec = en.toCharArray();
                byte[] b = new byte[length];
                for (int i = 0; i < length; i++) {
                    b[i] = (byte) (((table.indexOf(ec[i * 2])) << 4)
                            | table.indexOf(ec[i * 2 + 1]));
                }
                byte key = (byte) (iden ^ 0x30);
                b[0] = (byte) (b[0] ^ 0x43);
                byte previous = b[0];
                for (int i = 1; i < length; i++) {
                    b[i] = (byte) (b[i] ^ previous ^ key);
                    previous = b[i];
                }
                en = new String(b, "UTF-8");
            } catch (Exception e) {
                en = "";
                e.printStackTrace();
            }
            return en;
        }

        public static class Proxy2 implements RemoteService {
            public IBinder remote;

            /**
             * The binder is kept as given, and asBinder hands back that same object.
             */
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            // Decodes a hex-encoded string with a chained XOR key
            public static String unscramble(String en, int iden) {
                try {
                    String table = "";
                    int length = en.length() / 2;
                    char[] ec = en.toCharArray();
                    byte[] b = new byte[length];
                    for (int i = 0; i < length; i++) {
                        b[i] = (byte) (((table.indexOf(ec[i * 2])) << 4)
                                | table.indexOf(ec[i * 2 + 1]));
                    }
                    byte key = (byte) (iden ^ 0x6b);
                    b[0] = (byte) (b[0] ^ 0xb);
                    byte previous = b[0];
                    for (int i = 1; i < length; i++) {
                        b[i] = (byte) (b[i] ^ previous ^ key);
                        previous = b[i];
                    }
                    en = new String(b, "");
                } catch (Exception e) {
                    en = "";
                    e.printStackTrace();
                }
                return en;
            }

            /**
             * Both parcels come from the pool and are recycled in finally, so they go back even
             * when transact or readException throws.
             */
            public String getValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The token must match the descriptor the service checks on its side, and flag
                    // 0 makes the call synchronous, so _reply is filled by the time transact
                    // returns.
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (!this.remote.transact(0x00000001, _data, _reply, 0)) {
                        int errorCode = Stub.NO_ERROR;
                    }

                    // Rethrows an exception the remote side wrote into the reply before the string
                    // is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    String getValue() throws RemoteException;
}
