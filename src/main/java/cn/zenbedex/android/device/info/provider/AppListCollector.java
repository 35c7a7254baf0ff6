package cn.zenbedex.android.device.info.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.probe.PackageUtils;
import cn.zenbedex.android.device.info.CollectorCallback;
import cn.zenbedex.android.collect.OnReadyListener;

import remote.IRemoteService;

public class AppListCollector extends CollectorCallback {
    private static IRemoteService service = null;

    // Decodes a hex string whose bytes are XOR-chained with the given key
    private static String decode(String str, int mask) {
        try {
            int buffLen = str.length() / 2;
            final String hexChars = "0123456789abcdef";
            char[] srcChars = str.toCharArray();
            byte[] buffer = new byte[buffLen];
            for (int i = 0; i < buffLen; i++) {
                buffer[i] = (byte) ((hexChars.indexOf(srcChars[2 * i]) << 4) | hexChars.indexOf(srcChars[2 * i + 1]));
            }
            byte mask1 = (byte) (mask ^ 0x1e);
            byte last = buffer[0];
            last ^= (byte) 0x6b;
            buffer[0] = last;
            for (int i = 1; i < buffLen; i++) {
                byte now = buffer[i];
                now ^= mask1;
                now ^= last;
                buffer[i] = now;
                last = now;
            }
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public AppListCollector(Context context, OnReadyListener collectConfig) {
        super(context, collectConfig);
    }

    // Resolves the binder to the service interface and notifies the listener
    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        int marker = IRemoteService.Stub.marker;
        IRemoteService localService;
        if (binder == null) {
            localService = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(IRemoteService.Stub.decode("010e0041560d1e454803111d08040e0f151415061d080449650f23111d08040e0f2f2518131516050004", 78));
            localService = localInterface != null && localInterface instanceof IRemoteService ? (IRemoteService) localInterface : new IRemoteService.Stub.Proxy(binder);
        }
        this.service = localService;
        listener.onReady(this);
    }

    @Override
    public boolean isAvailable() {
        if (this.service == null) {
            return false;
        }
        try {
            return this.service.isSupported();
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public String getName() {
        return decode("2706040e1616", 17);
    }

    @Override
    public String getVersion() {
        if (this.service == null) {
            return null;
        }
        try {
            return this.service.queryVersion();
        } catch (Throwable throwable) {
        }
        return null;
    }

    @Override
    public String getAppName() {
        if (this.service == null) {
            return null;
        }
        try {
            return service.queryAppName(context.getPackageName());
        } catch (Throwable throwable) {
        }
        return null;
    }

    private String queryPackageInfo() {
        return PackageUtils.queryString(decode("19065a5912101a02025a59011d4543080c1a011d1a", 5));
    }

    @Nullable
    @Override
    public String getAppId() {
        return queryPackageInfo();
    }

    @Override
    public String getExtra() {
        if (this.service == null) {
            return null;
        }
        try {
            return service.queryExtra(context.getPackageName());
        } catch (Throwable throwable) {
        }
        return null;
    }

    @Override
    public Intent getIntent() {
        Intent intent = null;
        try {
            intent = new Intent();
            intent.setClassName(decode("08494706114a59020f44565a4f434948525352415a4f43", 91), decode("083739786f34277c713a2824313d37362c2d2c3f24313d70511a2824313d37360c0d2c3f24313d", 37));
        } catch (Exception e) {
            intent = null;
        }
        return intent;
    }
}
