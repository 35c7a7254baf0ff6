package cn.zenbedex.android.device.info.provider;

import android.content.Context;
import android.support.v4.media.b_2;
import android.support.v4.media.f_2;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.probe.PackageUtils;
import cn.zenbedex.android.device.info.BindingBase;
import cn.zenbedex.android.collect.OnReadyListener;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class TelephonyCollector extends BindingBase {
    private Class clazz;
    private Object instance;

    @Override
    public void onReady(ScheduledThreadPoolExecutor scheduler) {
        // Needs no service binding, so it registers as soon as the executor is ready.
        ServiceRegistry.register(this);
    }

    public TelephonyCollector(Context context, OnReadyListener onReadyListener) {
        super(context, onReadyListener);
        // Runs after super so clazz and instance are filled before any getter can be called.
        init();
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
            byte key = (byte) (seed ^ 0x72);
            byteArray[0] = (byte) (byteArray[0] ^ 0x4f);
            byte key2 = byteArray[0];
            for (int i2 = 1; i2 < len; i2++) {
                byte last = byteArray[i2];
                byteArray[i2] = (byte) ((key ^ last) ^ key2);
                key2 = byteArray[i2];
            }
            return new String(byteArray, "UTF-8");
        } catch (Exception e) { 
            e.printStackTrace();
            return "";
        }
    }

    private void init() {
        try {
            clazz = Class.forName(decode("2c2f21606c2c29353e252e69642e6964273e3f61440e17013e3a3c2e223418073e3f", 81));
            // newInstance needs an accessible no-argument constructor. If it fails, clazz stays
            // set and instance stays null.
            instance = clazz.newInstance();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public boolean isSupported() {
        // Also true when only the class loaded. In that case every reflective getter returns null.
        return clazz != null || instance != null;
    }

    @Override
    public String getName() {
        return decode("17554c4a4640", 54);
    }

    @Override
    public String getIdOne() {
        if (instance == null) {
            return null;
        }
        try {
            // The method is looked up on every call and takes a Context. A missing method, an
            // invocation failure or a non-String result all give null.
            Method method = clazz.getDeclaredMethod(decode("2815062c191f1a", 101), Context.class);
            return (String) method.invoke(instance, new Object[]{context});
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public String getIdTwo() {
        if (instance == null) {
            return null;
        }
        try {
            Method method = clazz.getDeclaredMethod(decode("28465566534c49", 54), Context.class);
            return (String) method.invoke(instance, new Object[]{context});
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getIdThree() {
        return buildId();
    }

    @Override
    public String getIdFour() {
        if (instance == null) {
            return null;
        }
        try {
            Method method = clazz.getDeclaredMethod(decode("28495a7e4b4346", 57), Context.class);
            return (String) method.invoke(instance, new Object[]{context});
        } catch (Throwable ignore) {
            return null;
        }
    }

    // Joins four looked-up values; null when the first three are all empty.
    private String buildId() {
        String thirdPart = PackageUtils.queryString(decode("3d65393b7c64643f23643f206b6f79627e793838777470", 10));
        String lastPart = PackageUtils.queryString(decode("3d1e4240071f1f445b101402190502434e0f080239281e070b", 113));
        String firstPart = PackageUtils.queryString(decode("3d04585a1d05055e42055e410a0e18031f185954151218", 107));
        if (TextUtils.isEmpty(firstPart) && TextUtils.isEmpty(lastPart) && TextUtils.isEmpty(thirdPart)) {
            return null;
        }
        // Queried only once the check above passes, and it is not part of that check.
        String secondPart = PackageUtils.queryString(decode("3d411d104b40595416044f4b5d465a5d1c1b5b514d4b545457464951", 46));
        // A one-byte input decodes with the first-byte constant alone and the seed has no effect,
        // so the three separators are the same character.
        return b_2.g(f_2.g(firstPart).append(decode("33", 82)).append(secondPart).append(decode("33", 18)).append(thirdPart), decode("33", 103), lastPart);
    }
}
