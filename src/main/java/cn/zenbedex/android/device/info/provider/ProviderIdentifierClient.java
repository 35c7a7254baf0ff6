package cn.zenbedex.android.device.info.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.BindingBase;
import cn.zenbedex.android.collect.OnReadyListener;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * ProviderIdentifierClient通过ContentProvider的方式获取deviceInfo信息
 *
 */
public class ProviderIdentifierClient extends BindingBase {

    private final static Uri PROVIDER_URI = Uri.parse(decode("190c011a110b1a4e15004c0d40401b170b084f470d010b1a1d1d0d56460d010b1a1d1d0d", 35));
    private boolean enabled;

    public ProviderIdentifierClient(Context context, OnReadyListener listener) {
        super(context, listener);
    }

    private static String decode(String str, int i) {
        try {
            String p = "0123456789abcdef";
            int len = str.length() / 2;
            char[] a = str.toCharArray();
            byte b = (byte) (i ^ 35);
            byte[] a2 = new byte[len];
            for (int i2 = 0; i2 < len; i2++) {
                a2[i2] = (byte) ((p.indexOf(a[i2 * 2]) << 4) | p.indexOf(a[(i2 * 2) + 1]));
            }
            a2[0] = (byte) (a2[0] ^ 122);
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

    private String callProvider(String method, String outParamKey, String param) {
        try {
            Bundle retBundle;
            int sdk = Build.VERSION.SDK_INT;
            ContentProviderClient client = mContext.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
            if (client != null) {
                retBundle = client.call(method, param, null);
                if (sdk >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                retBundle = null;
            }
            if (retBundle != null && retBundle.getInt(decode("193e3933", 17), -1) == 0) {
                return retBundle.getString(outParamKey);
            }
        } catch (Exception e) {
            reportError(e);
        }
        return null;
    }

    private String getAppPackageName() {
        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        if (applicationInfo != null && !TextUtils.isEmpty(applicationInfo.packageName)) {
            return applicationInfo.packageName;
        }
        return mContext.getPackageName();
    }

    private boolean queryEnabled() {
        String method = decode("1339030526233c3e25", 0);
        String resultKey = decode("1309131516130c0e15", 48);
        try {
            Bundle retBundle = null;
            int sdk = Build.VERSION.SDK_INT;
            ContentProviderClient client = mContext.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
            if (client != null) {
                retBundle = client.call(method, null, null);
                if (sdk >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            }
            if (retBundle != null && retBundle.getInt(decode("197a7d77", 85), -1) == 0) {
                return retBundle.getBoolean(resultKey, true);
            }
        } catch (Exception e) {
            reportError(e);
        }
        return false;
    }

    @Override
    public void start(ScheduledThreadPoolExecutor executor) {
        // 已经准备好，可以发起采集了
        mListener.onReady(this);
    }

    @Override
    public boolean isSupported() {
        return queryEnabled();
    }

    @Override
    public String getTag() {
        return decode("34060a1615", 62);
    }

    @Nullable
    @Override
    public String getId() {
        if (!enabled) {
            return null;
        }
        return callProvider(decode("1d2c3f15202623", 13), decode("1379", 87), null);
    }

    @Nullable
    @Override
    public String getToken() {
        if (!enabled) {
            return null;
        }
        return callProvider(decode("1d283b083d2227", 9), decode("135c", 114), getAppPackageName());
    }

    @Nullable
    @Override
    public String getSerial() {
        if (!enabled) {
            return null;
        }
        return callProvider(decode("1d001337020a0f", 33), decode("1334", 26), getAppPackageName());
    }
}
