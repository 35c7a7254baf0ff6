package cn.zenbedex.android.device.info.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.CollectorCallback;
import cn.zenbedex.android.collect.OnReadyListener;

import ipc.IPackageQueryService;

public class PackageCollector extends CollectorCallback {
    private Context appContext;
    private IPackageQueryService service;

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
            byte mask1 = (byte) (mask ^ 0x77);
            byte last = buffer[0];
            last ^= (byte) 0x7d;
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

    public PackageCollector(Context context, OnReadyListener collectConfig) {
        super(context, collectConfig);
        this.appContext = context;

    }

    // Resolves the binder to the service interface and notifies the listener
    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        int marker = IPackageQueryService.Stub.marker;
        IPackageQueryService localService;
        if (binder == null) {
            localService = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(IPackageQueryService.Stub.decode("0a434d0c02434f4c535e4a05054e5c504549434258494a4f5052491528426e5c504549636266634040494d58", 99));
            localService = localInterface != null && localInterface instanceof IPackageQueryService ? (IPackageQueryService) localInterface : new IPackageQueryService.Stub.Proxy(binder);
        }
        this.service = localService;
        listener.onReady(this);
    }

    @Override
    public boolean isAvailable() {
        if (appContext == null) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = appContext.getPackageManager();
            packageInfo = packageManager.getPackageInfo(decode("1e717f3e30717d7e616c7837377c6e62777b71706a7b787d62607b", 10), 0);
            return packageInfo != null;
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public String getName() {
        return decode("3e725e5d424f5b", 41);
    }

    @Nullable
    @Override
    public String getVersion() {
        if (service == null || appContext == null) {
            return null;
        }
        try {
            return service.queryVersion(appContext.getPackageName());
        } catch (Throwable throwable) {
        }
        return null;
    }

    @Nullable
    @Override
    public String getAppName() {
        if (service == null || appContext == null) {
            return null;
        }
        try {
            return service.queryAppName(appContext.getPackageName());
        } catch (Throwable throwable) {
        }
        return null;
    }

    @Nullable
    @Override
    public String getExtra() {
        if (service == null || appContext == null) {
            return null;
        }
        try {
            return service.queryExtra(appContext.getPackageName());
        } catch (Throwable throwable) {
        }
        return null;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(decode("1e121c5d53121e1d020f1b54541f0d011418121309181b1e010318", 105), decode("1e26286967262a29363b2f60602b3935202c26273d2c2f2a35372c70400b3935202c06071d1c3d2e35202c", 93)));
        return intent;
    }
}
