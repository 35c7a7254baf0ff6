package cn.zenbedex.android.device.info.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import remote.samsung.RemoteService;
import cn.zenbedex.android.device.info.BindingHelper;
import cn.zenbedex.android.collect.OnReadyListener;

public class BatteryCollector extends BindingHelper {

    @Override
    public boolean isAvailable() {
        return remoteService != null;
    }

    @Override
    public String getName() {
        return decrypt("3b1a04160e1301", 75);
    }

    @Override
    public @Nullable String getFirstId() {
        RemoteService service = remoteService;
        if (service != null) {
            try {
                return service.getId();
            } catch (Throwable e) {
                log(decrypt("2e644b464a420717580c044152170c4d4b4e0705575e410e105554475c4945", 0));
            }
        }
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int state = RemoteService.Stub.state;
        RemoteService remote;
        if (service == null) {
            remote = null;
        } else {
            // Use the in-process interface when available, otherwise wrap the binder in a proxy.
            IInterface local = service.queryLocalInterface(RemoteService.Stub.decode("6b6b65243a756b79617c6e2e28686d717a616a2d2d6674786d616b6a70717063786d612c006a4674786d614b4a50517063786d61", 107));
            remote = local != null && local instanceof RemoteService ? (RemoteService) local : new RemoteService.Stub.Proxy(service);
        }
        remoteService = remote;
        supplier.register(this);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(decrypt("0b202e6f713e20322a3725656323263a312a2166662d3f33262a20213b3a3b2833262a", 111),
                decrypt("0b3a34756b243a28302d3f7f79393c202b303b7c7c3725293c303a3b21202132293c307d5c1725293c301a1b01002132293c30", 117));
        return intent;
    }

    @Override
    public @Nullable String getSecondId() {
        if (remoteService != null) {
            String packageName = context.getPackageName();
            try {
                return remoteService.getIdByPackage(packageName);
            } catch (Throwable e) {
                log(decrypt("2e7a5558545c190946121a5f4c090b4a5550191b49405f100e4b4a5942575b", 30));
            }
        }
        return null;
    }

    @Override
    public @Nullable String getThirdId() {
        if (remoteService != null) {
            String packageName = context.getPackageName();
            try {
                return remoteService.getAltIdByPackage(packageName);
            } catch (Throwable e) {
                log(decrypt("2e39161b171f5a4a0551591c0f4a5f1e16135a580a031c534d08091a011418", 93));
            }
        }
        return null;
    }

    private RemoteService remoteService;

    public BatteryCollector(Context context, OnReadyListener listener) {
        super(context, listener);
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the given value.
    private static String decrypt(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 0x43);
            data[0] = (byte) (data[0] ^ 0x68);
            byte prev = data[0];
            for (int i = 1; i < length; i++) {
                data[i] = (byte) (prev ^ data[i] ^ mask);
                prev = data[i];
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
