package cn.zenbedex.android.core.probe;

import android.content.Context;

import cn.zenbedex.android.util.PrefsHelper;

/**
 * The server's sample rate per partner: after an upload at time t with sample rate r (seconds), the next
 * collection is skipped until t + r. A rate of 0 never skips.
 */
public class SampleRateCache {

    public static void save(Context context, String partnerCode, long time, int sampleRate) {
        PrefsHelper.save(context, "fp_sample_" + partnerCode, time + "," + sampleRate);
    }

    public static boolean shouldSkip(Context context, String partnerCode) {
        String saved = PrefsHelper.getString(context, "fp_sample_" + partnerCode, "");
        int comma = saved.indexOf(',');
        if (comma <= 0) {
            return false;
        }
        try {
            long time = Long.parseLong(saved.substring(0, comma));
            long rate = Long.parseLong(saved.substring(comma + 1));
            return System.currentTimeMillis() - time < rate * 1000L;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
