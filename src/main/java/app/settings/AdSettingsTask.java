/*
 * A main task that consumes a one-shot JSON record from the "ad_settings" store and, if the record
 * is recent enough, may show a prompt for its package. execute reads the record and clears it at
 * once. It then checks saveTime against an interval that defaults to ten minutes and can be
 * overridden by an "interval" field in a common request parameter. Next it checks the package
 * through AdUtils and the install record before calling AdPromptHelper. The store key and one log
 * prefix are built from int arrays by decrypt, which runs a 16-round scheme over a copy of
 * keyTable under a lock shared with IntArrayOps.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.report2.AdRecordStore;
import san.install.InstallRecord;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import app.sync.IntArrayOps;
import task.MainTask;
import ads.worker.AdUtils;

public final class AdSettingsTask extends MainTask {

    public final Activity activity;

    /**
     * The 500L value is passed straight to MainTask. activity may be null, in which case the
     * application context is used for the package checks and the prompt.
     */
    public AdSettingsTask(Activity activity) {
        super(500L);
        this.activity = activity;
    }

    @Override
    public void execute() {
        SettingsStore settings = new SettingsStore(AppContext.context, "ad_settings");
        String key = settings.getString(decodeString(new int[]{1421376575, -1680835517, -470961333, 1450184068,
                -731903422, -1888916324}, 10), "");
        String content = null;
        // Clearing the stored value before parsing makes the record one-shot, so a malformed or
        // stale record is never read again on a later run.
        if (!TextUtils.isEmpty(key)) {
            new SettingsStore(AppContext.context, "ad_settings")
                    .putString(decodeString(new int[]{1421376575, -1680835517, -470961333, 1450184068,
                            -731903422, -1888916324}, 10), "");
            content = key;
        }
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                long saveTime = json.optLong("saveTime");
                // A missing or zero saveTime skips everything. Example: saved at 1,000,000 and now
                // 1,400,000 gives a diff of 400,000 ms, inside the default 600,000 ms window.
                if (saveTime != 0L) {
                    long cur = System.currentTimeMillis();
                    long diff = cur - saveTime;
                    int interval = 10 * 60 * 1000;
                    String config = AdRequestHelper.getCommonParam(AppContext.context,
                            decodeString(new int[]{1421376575, -1680835517, -470961333, 1450184068,
                                    -731903422, -1888916324}, 10));
                    // A missing or unparsable config only gets logged and keeps the default. An
                    // "interval" value that is present is used as is.
                    if (!TextUtils.isEmpty(config)) {
                        try {
                            JSONObject configJson = new JSONObject(config);
                            if (configJson.has("interval")) {
                                interval = configJson.getInt("interval");
                            }
                        } catch (Exception e) {
                            Logger.info("CPIConfig", e.getMessage());
                        }
                    }
                    if (diff <= interval) {
                        String pkgName = json.optString("pkgName");
                        String adId = json.optString("adId");
                        Context appContext = activity != null ? activity : AppContext.context;
                        if (AdUtils.parseContentRange(appContext, pkgName)) {
                            InstallRecord record = AdRecordStore.getInstance(AppContext.context).findInstallRecord(pkgName, "");
                            // hasObb is true only when an install record exists, its extras are
                            // non-empty, and its "hasObb" extra equals "true".
                            boolean hasObb = record != null
                                    && !TextUtils.isEmpty(record.extras)
                                    && record.getExtra("hasObb").equals("true");
                            // The prompt appears only when parseContentRange accepts the package
                            // and isValidHostPrefix rejects it for that hasObb value.
                            if (!AdUtils.isValidHostPrefix(pkgName, hasObb)) {
                                AdPromptHelper.show(appContext, pkgName, adId);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // On a parse failure the raw record and the error message are logged. Nothing else
                // happens, since the record was already cleared.
                StringBuilder err = new StringBuilder();
                err.append(decodeString(new int[]{-663301533, -1293815401, -1226203525, -802456351, 2094801573,
                        1084547891, -402571628, 1904495076, -1925784483, 1713394891, -582892011, 1374918949,
                        -1838254754, 1761166466, -1258451533, -541281107, 757169988, -233293984, 195113443,
                        -1694798043, 1312729822, 1453104176, -2054837693, -1362431462}, 45));
                err.append(content);
                err.append(", error = ")
                        .append(e.getMessage());
                Logger.info("AutoStartHelper", err.toString());
            }
        }
    }

    /**
     * Eighteen keys: entries 0 to 15 are used one per round, and 16 and 17 are XORed in after the
     * rounds.
     */
    public static int[] keyTable = {
            -2073087058, 1479589127, -121920676, 1953581382,
            625121949, 761627773, 1086424805,
            -1355451633, -1082757608, -189011045,
            2037230057, -1912498785, 432132421,
            280928314, -442639156, -2074790264,
            -389781233, -1198822143
    };

    // Decodes pairs of ints with the key table and stores the first `length` chars as a String in out[0].
    public static void decrypt(int[] input, int length, Object[] out) {
        // The lock is needed because the block state lives in the static fields
        // IntArrayOps.valueA, valueB and valueC, which every call shares.
        synchronized (IntArrayOps.lock) {
            char[] block = new char[4];
            // Input is read two ints at a time and each pair yields four chars, so output holds
            // two chars per input int. An odd input length would read past the end of input.
            char[] output = new char[input.length << 1];
            int[] keys = keyTable.clone();
            IntArrayOps.valueA = 0;
            while (IntArrayOps.valueA < input.length) {
                block[0] = (char) (input[IntArrayOps.valueA] >> 16);
                block[1] = (char) input[IntArrayOps.valueA];
                block[2] = (char) (input[IntArrayOps.valueA + 1] >> 16);
                block[3] = (char) input[IntArrayOps.valueA + 1];
                // Splitting each int into two 16-bit chars and recombining them rebuilds the
                // original int values.
                IntArrayOps.valueB = block[0] << 16 | block[1];
                IntArrayOps.valueC = block[2] << 16 | block[3];
                // Reversed before each block and reversed back after it. The rounds therefore use
                // the keys in reverse order, while the copy returns to its original order for the
                // next pair.
                IntArrayOps.reverseInPlace(keys);
                // Each round XORs the left word with a key, mixes the result into the right word
                // through mixWord, then swaps the two halves.
                for (int i = 0; i < 16; i++) {
                    IntArrayOps.valueB ^= keys[i];
                    IntArrayOps.valueC = IntArrayOps.mixWord(IntArrayOps.valueB) ^ IntArrayOps.valueC;
                    int temp = IntArrayOps.valueB;
                    IntArrayOps.valueB = IntArrayOps.valueC;
                    IntArrayOps.valueC = temp;
                }
                // Undoes the final round's swap before the last two keys are applied.
                int temp = IntArrayOps.valueB;
                IntArrayOps.valueB = IntArrayOps.valueC;
                IntArrayOps.valueC = temp;
                IntArrayOps.valueC ^= keys[16];
                IntArrayOps.valueB ^= keys[17];
                block[0] = (char) (IntArrayOps.valueB >>> 16);
                block[1] = (char) IntArrayOps.valueB;
                block[2] = (char) (IntArrayOps.valueC >>> 16);
                block[3] = (char) IntArrayOps.valueC;
                IntArrayOps.reverseInPlace(keys);
                output[IntArrayOps.valueA << 1] = block[0];
                output[(IntArrayOps.valueA << 1) + 1] = block[1];
                output[(IntArrayOps.valueA << 1) + 2] = block[2];
                output[(IntArrayOps.valueA << 1) + 3] = block[3];
                IntArrayOps.valueA = IntArrayOps.valueA + 2;
            }
            // Only the first `length` chars are kept, which trims the unused tail of the last
            // block. A length greater than twice the input size would throw.
            out[0] = new String(output, 0, length);
        }
    }

    /**
     * intern returns the pooled instance, so repeated decodes of the same array share one String.
     */
    private static String decodeString(int[] encoded, int length) {
        Object[] results = new Object[1];
        decrypt(encoded, length, results);
        return ((String) results[0]).intern();
    }
}
