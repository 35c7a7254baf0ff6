package cn.zenbedex.android.device.info.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with one call, query, which sends three strings and gets one string back.
 */
public interface SupplierConfig extends IInterface {

    abstract class Stub extends Binder implements SupplierConfig {
        /**
         * Returns null for a null binder. A same-process binder yields its local implementation,
         * and any other binder is wrapped in a Proxy that marshals calls through transact.
         */
        public static SupplierConfig asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder
                    .queryLocalInterface(decode("44303e7f7a312031292d627d2329373b31765b3a0329371b31", 110));
            if (queryLocalInterface != null && (queryLocalInterface instanceof SupplierConfig)) {
                return (SupplierConfig) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        private static String decode(String data, int seed) {
            try {
                String hexTable = "0123456789abcdef";
                // Each pair of hex characters becomes one byte, so "a1" gives 161, stored as the
                // byte -95. An odd trailing character is ignored.
                int len = data.length() / 2;
                char[] dataArray = data.toCharArray();
                byte[] byteArray = new byte[len];
                for (int i = 0; i < len; i++) {
                    byteArray[i] = (byte) ((hexTable.indexOf(dataArray[i * 2]) << 4) | hexTable.indexOf(dataArray[i * 2 + 1]));
                }
                byte key = (byte) (seed ^ 0x52);
                byteArray[0] = (byte) (byteArray[0] ^ 0x27);
                byte key2 = byteArray[0];
                for (int i2 = 1; i2 < len; i2++) {
                    byte last = byteArray[i2];
                    byteArray[i2] = (byte) ((key ^ last) ^ key2);
                    key2 = byteArray[i2];
                }
                return new String(byteArray, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static class Proxy implements SupplierConfig {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The constants here differ from Stub.decode, so an encoded string only decodes
             * correctly with the copy it was written for.
             */
            private static String decode(String data, int seed) {
                try {
                    String hexTable = "0123456789abcdef";
                    int len = data.length() / 2;
                    char[] dataArray = data.toCharArray();
                    byte[] byteArray = new byte[len];
                    for (int i = 0; i < len; i++) {
                        byteArray[i] = (byte) ((hexTable.indexOf(dataArray[i * 2]) << 4) | hexTable.indexOf(dataArray[i * 2 + 1]));
                    }
                    byte key = (byte) (seed ^ 0x59);
                    byteArray[0] = (byte) (byteArray[0] ^ 0x56);
                    byte key2 = byteArray[0];
                    for (int i2 = 1; i2 < len; i2++) {
                        byte last = byteArray[i2];
                        byteArray[i2] = (byte) ((key ^ last) ^ key2);
                        key2 = byteArray[i2];
                    }
                    return new String(byteArray, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public String query(String appInfo, String packageName, String param) throws RemoteException {
                String decoded = decode("35323c7d783322332b2f607f212b353933745938012b351933", 103);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token and the write order must match what the remote side checks and
                    // reads. Transaction code 1 with flags 0 is a blocking call that waits for the
                    // reply.
                    obtain.writeInterfaceToken(decoded);
                    obtain.writeString(appInfo);
                    obtain.writeString(packageName);
                    obtain.writeString(param);
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception raised by the remote side before the result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
