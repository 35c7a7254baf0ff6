package cn.zenbedex.android.device.info.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.BindingHelper;
import cn.zenbedex.android.collect.OnReadyListener;
import systemservice.IDeviceInfoService;

public class SystemCollector extends BindingHelper {

    private IDeviceInfoService mService;

    public SystemCollector(Context context, OnReadyListener listener) {
        super(context, listener);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int n = IDeviceInfoService.Stub.flag;
        IDeviceInfoService deviceInfoService;
        if (service == null) {
            deviceInfoService = null;
        } else {
            // use the local implementation if present, otherwise wrap the remote binder
            IInterface localInterface = service.queryLocalInterface(IDeviceInfoService.Stub.decode("47606e2f237e6a6a312f727e23114a696c706564646776797f67516161060b61416149446164494b767d7b786b6e6a", 106));
            deviceInfoService = localInterface != null && localInterface instanceof IDeviceInfoService
                    ? (IDeviceInfoService) localInterface
                    : new IDeviceInfoService.Stub.Proxy(service);
        }
        this.mService = deviceInfoService;
        mListener.onReady(this);
    }

    private static String decode(String str, int i) {
        try {
            String p = "0123456789abcdef";

            int len = str.length() / 2;
            char[] a = str.toCharArray();
            byte[] a2 = new byte[len];
            for (int i2 = 0; i2 < len; i2++) {
                a2[i2] = (byte) ((p.indexOf(a[i2 * 2]) << 4) | p.indexOf(a[(i2 * 2) + 1]));
            }
            byte b = (byte) (i ^ 61);
            a2[0] = (byte) (a2[0] ^ 115);
            byte b2 = a2[0];
            for (int i3 = 1; i3 < len; i3++) {
                a2[i3] = (byte) (b2 ^ a2[i3] ^ b);
                b2 = a2[i3];
            }
            return new String(a2, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isSupported() {
        if (mService != null) {
            try {
                return mService.isSupported();
            } catch (Throwable throwable) {
                return false;
            }
        }
        return false;
    }

    @Override
    public String getTag() {
        return decode("32514545", 126);
    }

    @Nullable
    @Override
    public String getId() {
        if (mService != null) {
            try {
                return mService.getId();
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getToken() {
        if (mService != null) {
            try {
                return mService.getToken();
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getSerial() {
        if (mService != null) {
            try {
                return mService.getSerial();
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Intent buildIntent() {
        Intent serviceIntent = new Intent(decode("10121c5d510c1818435d000c51511c0903181f5e711c1e18081e12051313", 35));

        serviceIntent.setComponent(new ComponentName(decode("105856171b46525209174a461b29725154485d5c5c5f4e41475f695959", 105), decode("10111f5e520f1b1b405e030f52603b181d011415151607080e1620101077603b181d011415151607080e162010100a2b0a1902171b", 32)));
        return serviceIntent;
    }

}
