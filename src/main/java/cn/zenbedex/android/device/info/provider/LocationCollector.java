package cn.zenbedex.android.device.info.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.BindingHelper;
import cn.zenbedex.android.collect.OnReadyListener;
import locationservice.IDeviceInfoService;

public class LocationCollector extends BindingHelper {

    private IDeviceInfoService mService;

    public LocationCollector(Context context, OnReadyListener listener) {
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
            IInterface localInterface = service.queryLocalInterface(IDeviceInfoService.Stub.decode("20727c3d3269653e3c7b75321d406c56535359646f696a797c78", 85));
            deviceInfoService = localInterface != null && localInterface instanceof IDeviceInfoService
                    ? (IDeviceInfoService) localInterface
                    : new IDeviceInfoService.Stub.Proxy(service);
        }
        this.mService = deviceInfoService;
        mListener.onReady(this);
        startCollectService();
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
            byte b = (byte) (i ^ 51);
            a2[0] = (byte) (a2[0] ^ 98);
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

    private void startCollectService() {
        try {
            Intent intent = new Intent(decode("01636d2c2378742f2c717d20206d7872696e2f32687a7c69353279786b706569", 92));

            intent.setClassName(decode("01585617175d59591e174a46", 103), decode("013a3475753f3b3b7c752824796b202132293c307d5508241c1109002132293c30", 5));
            intent.putExtra(decode("01474908075c500b08555904155a5858470815504742444743", 120), mContext.getPackageName());

            // Android O and later require a foreground service start
            if (Build.VERSION.SDK_INT < 26) {
                mContext.startService(intent);
            } else {
                mContext.startForegroundService(intent);
            }
        } catch (Throwable e) {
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
        return decode("2f5f53", 114);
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
        Intent intent = new Intent(decode("0118165758030f54570a065b5b160309121554581f131e040f55490203100b1e12", 39));

        intent.setClassName(decode("01757b3a3a707474333a676b", 74), decode("010a0445450f0b0b4c451814495b101102190c004d6538142e2b31301102190c00", 53));
        intent.putExtra(decode("015d53121d464a11124f431e0f4042425d120f4a5d585e5d59", 98), mContext.getPackageName());
        return intent;
    }

}
