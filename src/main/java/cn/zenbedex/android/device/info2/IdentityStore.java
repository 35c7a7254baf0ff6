/*
 * Keeps one device identifier in two places, shared preferences and a file in the app's files
 * directory, and reconciles them on each getId call. Stored values are read raw and passed through
 * encryptValue with a per-slot key from HelperJNI, and the encrypted forms are compared.
 * IdentityProbe may decide that a new id should be minted instead. The chosen id is written back
 * to both stores on a background thread through IdentityWriter, which runs decryptValue for each
 * slot. getId always resets the static flags, and it refreshes counts and combinedId only when no
 * new id is minted.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.util.PrefsHelper;
import cn.zenbedex.android.core.crypto.AesUtil;
import cn.zenbedex.android.core.probe.FileUtils;
import cn.zenbedex.android.device.util.IdentityProbe;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.common.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class IdentityStore {
    /**
     * Occurrence count per encrypted id from the last getId call that did not regenerate; values
     * are Integer.
     */
    private static Map counts;
    // Bit set: 1 << n for a missing source, 16 << n for a crypto failure, 0x200/0x400 for a mismatch
    private static int flags;
    /**
     * Encrypted preference id and encrypted file id joined by a decoded separator; left unchanged
     * when getId mints a new id.
     */
    private static String combinedId;

    public static int getFlags() {
        return flags;
    }

    public static String decrypt(int index, String ivStr) {
        return decryptValue(index, ivStr);
    }

    public static String getId(Context context) {
        // Cleared first so the bits describe only this call; bit 0 is never set because slot 0 has
        // no source.
        flags = 0;
        String[] ids = new String[3];
        String[] temp = new String[3];
        temp[0] = "";
        temp[1] = getPref(context);
        temp[2] = readFile(context);
        // Slot 1 is preferences and slot 2 the file; a missing one sets 2 or 4, so with neither
        // present flags becomes 6.
        for (int i = 1; i < 3; i++) {
            if (temp[i] == null || temp[i].length() == 0) {
                flags |= 1 << i;
            }
        }
        // ids[0] stays null, so only the two stored values can take part in the count below.
        ids[1] = encryptValue(1, temp[1]);
        ids[2] = encryptValue(2, temp[2]);
        // The new id is returned at once while the writer thread stores it, so the stores may lag
        // behind the returned value.
        if (IdentityProbe.shouldRegenerate(ids)) {
            String uuid = newId();
            IdentityWriter writer = new IdentityWriter(context, uuid);
            Thread t = new Thread(writer);
            t.setName(decode("5929333b3123296d", 94));
            t.start();
            return uuid;
        }
        counts = new HashMap();
        int i2 = 0;
        while (true) {
            int i3 = i2;
            if (i3 < 3) {
                String id = ids[i3];
                // Empty ids and one decoded sentinel value are skipped; equal encrypted ids from
                // both stores add up, so a match gives a count of 2.
                if (!TextUtils.isEmpty(id) && !decode("43494b52", 62).equals(id)) {
                    if (counts.containsKey(id)) {
                        counts.put(id, 1 + ((Integer) counts.get(id)).intValue());
                    } else {
                        counts.put(id, 1);
                    }
                }
                i2 = i3 + 1;
            } else {
                // The key order comes from the BatteryCollector comparator, and the first key
                // under that order is taken as the trusted id.
                TreeMap treeMap = new TreeMap(new BatteryCollector());
                treeMap.putAll(counts);
                String trustId = (String) treeMap.firstKey();

                // Both stores are rewritten with the trusted id on a separate thread, so the
                // return below does not wait for the writes.
                IdentityWriter writer2 = new IdentityWriter(context, trustId);
                Thread t2 = new Thread(writer2);
                t2.setName(decode("59362c242e3c3672", 65));
                t2.start();

                // If both stores hold different ids, one of them is the trusted id and the other
                // sets its bit: 512 for preferences or 1024 for the file.
                if (ids[1] != null && !trustId.equals(ids[1])) {
                    flags |= 512;
                }
                if (ids[2] != null && !trustId.equals(ids[2])) {
                    flags |= 1024;
                }

                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(ids[1])) {
                    sb.append(ids[1]);
                }
                sb.append(decode("0e", 4));
                if (!TextUtils.isEmpty(ids[2])) {
                    sb.append(ids[2]);
                }
                combinedId = sb.toString();
                return trustId;
            }
        }
    }

    // Turns a hex-encoded, XOR-chained string back into text; returns "" on failure.
    private static String decode(String encodedText, int key) {
        String str = "";
        try {
            int len = encodedText.length() / 2;
            char[] chars = encodedText.toCharArray();
            byte[] ib = new byte[len];
            for (int i = 0; i < len; i++) {
                ib[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef"
                        .indexOf(chars[i * 2 + 1]));
            }
            // Same scheme as the other decoders, but with k = key ^ 108 and a first-byte mask of
            // 45; key 94 gives k = 50.
            byte k = (byte) (key ^ 108);
            ib[0] = (byte) (ib[0] ^ 45);
            byte first = ib[0];
            for (int i = 1; i < len; i++) {
                ib[i] = (byte) ((first ^ ib[i]) ^ k);
                first = ib[i];
            }
            str = new String(ib, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static void saveToPrefs(Context context, String content) {
        putPref(context, content);
    }

    public static void saveToFile(Context context, String content) {
        writeFile(context, content);
    }

    public static String getCombinedId() {
        return combinedId;
    }

    public static Map getCounts() {
        return counts;
    }

    private static String newId() {
        String uuid = UUID.randomUUID().toString();
        return (String) HelperJNI.call(2, new Object[]{uuid});
    }

    /**
     * Runs off the calling thread, and any exception while writing is swallowed, so getId never
     * learns of a failed write.
     */
    public static class IdentityWriter implements Runnable {
        private String value;
        private Context context;

        public IdentityWriter(Context context, String value) {
            this.value = value;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                // The slot 1 key produces the preference value and the slot 2 key the file value,
                // the reverse of the encryptValue step in getId.
                saveToPrefs(context, decrypt(1, value));
                saveToFile(context, decrypt(2, value));
            } catch (Exception e) {

            }
        }
    }

    private static void writeFile(Context ctx, String content) {
        File file = new File(ctx.getFilesDir().getAbsolutePath(), decode("0368227b2c", 94));
        FileUtils.writeString(file, content);
    }

    /**
     * Returns null for null input, a missing native key or any decryption error, without touching
     * flags.
     */
    private static String decryptValue(int index, String ivStr) {
        if (ivStr == null) {
            return null;
        }
        String key = (String) HelperJNI.call(3, new Object[]{index});
        if (key == null) {
            return null;
        }
        try {
            byte[] b = AesUtil.decrypt(ivStr.getBytes(decode("5800134a14", 109)),
                    key.getBytes(decode("5844570e50", 41)));
            return new String(b, decode("58594a134d", 52));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * The default "" and a stored empty string both come back as null, so getId treats them as
     * missing.
     */
    private static String getPref(Context context2) {
        String id = PrefsHelper.getString(context2, decode("59540d0a4b41484f5e1d00490d5a", 40), "");
        if (id.equals("")) {
            return null;
        }
        return id;
    }

    /**
     * The key lookup comes before the empty check. A missing key or empty data returns null with
     * no flag, while an exception sets 16 << index: 32 for preferences or 64 for the file.
     */
    private static String encryptValue(int index, String data) {
        String key = (String) HelperJNI.call(3, new Object[]{index});
        if (key == null) {
            return null;
        }
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            byte[] b = AesUtil.encrypt(data.getBytes(decode("5854471e40", 57)), key.getBytes(decode("585b48114f", 54)));
            return new String(b, decode("5823306937", 78));
        } catch (Throwable e) {
            Logger.log(Logger.Level.ERROR, e.getMessage());
            flags |= 16 << index;
            return null;
        }
    }

    private static String readFile(Context ctx) {
        File file = new File(ctx.getFilesDir().getAbsolutePath(), decode("0353194017", 101));
        return FileUtils.readFileHead(file);
    }

    private static void putPref(Context context2, String data) {
        PrefsHelper.putString(context2, decode("59683136777d747362213c753166", 20), data);
    }
}
