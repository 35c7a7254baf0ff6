package cn.zenbedex.android.device.info.provider;

import remote.RemoteService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.BindingHelper;
import cn.zenbedex.android.collect.OnReadyListener;

/**
 * Binds to a remote service and hands itself to ServiceRegistry once connected, so every getter
 * returns null or false until then.
 */
public class ServiceConnector extends BindingHelper {
    private RemoteService service;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        RemoteService remoteService;
        if (iBinder == null) {
            remoteService = null;
        } else {
            // An in-process service returns its local implementation from queryLocalInterface; a
            // binder from another process returns null and gets wrapped in a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(
                    RemoteService.Stub.decode("5a5f51101c5c59454e555e191e42445746484e0f347e44737556534f565f44", 66));
            remoteService = queryLocalInterface != null && queryLocalInterface instanceof RemoteService
                    ? (RemoteService) queryLocalInterface
                    : new RemoteService.Stub.Proxy(iBinder);
        }
        service = remoteService;
        // Registers only after the service field is set, so the registry never sees this object
        // with a null service.
        ServiceRegistry.register(this);
    }

    public ServiceConnector(Context context, OnReadyListener onReadyListener) {
        super(context, onReadyListener);
    }

    private static String decode(String data, int seed) {
        try {
            String hexTable = "0123456789abcdef";
            int len = data.length() / 2;
            char[] dataArray = data.toCharArray();
            byte[] byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) ((hexTable.indexOf(dataArray[i * 2]) << 4) | hexTable.indexOf(dataArray[i * 2 + 1]));
            }
            // Only the low 8 bits of seed ^ 48 are kept as the key.
            byte key = (byte) (seed ^ 48);
            // The first byte uses only the fixed constant; each later byte is also XORed with the
            // decoded byte before it, so the string must be decoded from left to right. Empty
            // input fails on byteArray[0] and returns "".
            byteArray[0] = (byte) (byteArray[0] ^ 0x39);
            byte logIt = byteArray[0];
            for (int i = 1; i < len; i++) {
                byteArray[i] = (byte) ((byteArray[i] ^ logIt) ^ key);
                logIt = byteArray[i];
            }
            return new String(byteArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isSupported() {
        if (service == null) {
            return false;
        }
        // Any remote failure, including a dead binder, reports the service as unsupported instead
        // of throwing.
        try {
            return service.isSupported();
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getName() {
        return decode("7f1635222a2a", 18);
    }

    @Nullable
    @Override
    public String getIdOne() {
        if (service == null) {
            return null;
        }
        try {
            return service.getIdThree();
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getIdTwo() {
        if (service == null) {
            return null;
        }
        try {
            return service.getIdTwo();
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getIdFour() {
        return null;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(decode("5872776b607b7037206b6a7962777b36327f6a607b7c3d3e636f", 77));
        // Setting the package makes the intent explicit, which bindService requires from Android
        // 5.0 on.
        intent.setPackage(decode("5a101e5f5313160a011a1156510d0b18090701", 44));
        return intent;
    }
}
