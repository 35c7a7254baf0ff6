package cn.zenbedex.android.device.info.provider;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.Nullable;

import cn.zenbedex.android.device.info.BindingBase;
import cn.zenbedex.android.collect.OnReadyListener;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class NetworkCollector extends BindingBase {
    private final KeyguardManager keyguardManager;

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
            byte mask1 = (byte) (mask ^ 0x17);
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

    public NetworkCollector(Context context, OnReadyListener collectConfig) {
        super(context, collectConfig);
        keyguardManager = (KeyguardManager) context.getSystemService(decode("007e6c6e62646366", 103));
    }

    @Override
    public void start(ScheduledThreadPoolExecutor scheduledExecutorService) {
       listener.onReady(this);
    }

    @Override
    public boolean isAvailable() {
        if (keyguardManager == null) {
            return false;
        }
        try {
            Object result = keyguardManager.getClass().getDeclaredMethod(decode("02370d0b282d32302b3c2c", 58)).invoke(keyguardManager);
            if (result == null) {
                return false;
            }
            return (boolean) result;
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public String getName() {
        return decode("284c607c7664", 119);
    }

    @Nullable
    @Override
    public String getVersion() {
        if (keyguardManager != null)
            try {
                final Object result = keyguardManager.getClass().getDeclaredMethod(decode("041f04071a15333c1a1f", 5)).invoke(keyguardManager);
                if (result == null) {
                    return null;
                }
                return String.valueOf(result);
            } catch (Throwable throwable) {
            }
        return null;
    }

    @Nullable
    @Override
    public String getAppName() {
        return null;
    }

    @Nullable
    @Override
    public String getExtra() {
        return null;
    }
}
