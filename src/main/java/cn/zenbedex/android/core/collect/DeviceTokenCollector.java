package cn.zenbedex.android.core.collect;

import android.content.Context;

import cn.zenbedex.android.device.info2.DeviceInfo2;
import cn.zenbedex.android.readphone.device.TelephonyInfo;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/**
 * Builds the fingerprint payload that the collector uploads: the device-info report of
 * DeviceInfo2 as UTF-8 JSON.
 */
public class DeviceTokenCollector {

    private final Context context;
    private volatile byte[] payload;

    private DeviceTokenCollector(Context context) {
        this.context = context;
    }

    public static DeviceTokenCollector create(Context context) {
        return new DeviceTokenCollector(context);
    }

    /** Collects the payload and signals the latch. */
    public void run(Context ctx, CountDownLatch latch) {
        try {
            payload = build(ctx != null ? ctx : context);
        } finally {
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /** Collects a fresh payload. */
    public byte[] collectPayload() {
        payload = build(context);
        return payload;
    }

    /** The last payload, collected now if there is none yet. */
    public byte[] encode() {
        byte[] last = payload;
        return last != null ? last : collectPayload();
    }

    public byte[] getPayload() {
        return payload;
    }

    /** Drops the telephony values cached during this collection. */
    public void reset() {
        TelephonyInfo.clearCache();
    }

    private static byte[] build(Context ctx) {
        return new JSONObject(DeviceInfo2.collectInfo(ctx)).toString().getBytes(StandardCharsets.UTF_8);
    }
}
