package cn.zenbedex.android.device.info.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.probe.PackageUtils;
import cn.zenbedex.android.device.info.BindingHelper;
import cn.zenbedex.android.collect.OnReadyListener;
import app.ipc.RemoteService;

public class PackageSupplier extends BindingHelper {

    private static final String VALUE_1 = decrypt("5251484a455c", 107);
	  private static final char[] HEX_UPPER = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
	  private static final char[] HEX_LOWER = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

    @Override
    public boolean isAvailable() {
        return TextUtils.isEmpty(getFirstId());
    }

    @Override
    public String getName() {
        return decrypt("4d0e0705011f", 55);
    }

    @Override
    public String getFirstId() {
        try {
            RemoteService remoteService = getRemoteService();
			if (remoteService != null) {
				return remoteService.getValue();
			}
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public String getSecondId() {
        return null;
    }

    @Override
    public String getThirdId() {
        return null;
    }

    @Override
    public @Nullable String getFourthId() {
        return getEncodedId();
    }

    private RemoteService remoteService;

    private RemoteService getRemoteService() {
        return remoteService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int state = RemoteService.Stub.NO_ERROR;
        RemoteService remote;
        if (service == null) {
            remote = null;
        } else {
            // Use the in-process interface when available, otherwise wrap the binder in a proxy.
            IInterface local = service.queryLocalInterface(RemoteService.Stub.unscramble("203b35746c2d3c3a2d6a7628223c3d3624283d317c783f3a3f755608223c1d1624283d311b1a363c2d2a38383b2016012033283d31", 7));
            remote = local != null && local instanceof RemoteService ? (RemoteService) local : new RemoteService.Stub.Proxy2(service);
        }
        remoteService = remote;
        supplier.register(this);
    }

    private String getEncodedId() {
	      return PackageUtils.queryString(decrypt("77306c613a31282567753e3a2c372b2c6d66253531", 9));
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(decrypt("665c52130b4a5b5d4a0d114f455b5a51434f5a561b314f455b575d475c5c4647544f5a56", 116));
        intent.setPackage(decrypt("663b3574712a2321253b707128293a", 19));
        return intent;
    }

    public PackageSupplier(Context context, OnReadyListener listener) {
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
            byte mask = (byte) (key ^ 0x24);
            data[0] = (byte) (data[0] ^ 5);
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
