package cn.zenbedex.android.device.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import cn.zenbedex.android.collect.OnReadyListener;
import cn.zenbedex.android.device.info.provider.SupplierConfig;

import java.security.MessageDigest;

/**
 * OPPO/HeyTap id supplier: binds the open-id service and asks it for OUID, DUID and AUID with the
 * app's package name and the SHA-1 of its signature.
 */
public class ServiceInfoProvider extends BindingHelper {

    private SupplierConfig.Stub.Proxy service;

    public ServiceInfoProvider(Context context, OnReadyListener listener) {
        super(context, listener);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder == null ? null : new SupplierConfig.Stub.Proxy(binder);
        supplier.register(this);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        return intent;
    }

    @Override
    public boolean isSupported() {
        return service != null;
    }

    @Override
    public String getName() {
        return "oppo";
    }

    @Override
    public String getId() {
        return query("OUID");
    }

    @Override
    public String getToken() {
        return query("DUID");
    }

    @Override
    public String getSerial() {
        return query("AUID");
    }

    private String query(String type) {
        if (service == null) {
            return null;
        }
        try {
            return service.query(mContext.getPackageName(), signatureSha1(), type);
        } catch (Throwable e) {
            log(type + " " + e);
            return null;
        }
    }

    private String signatureSha1() throws Exception {
        PackageInfo info = mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        return sb.toString();
    }
}
