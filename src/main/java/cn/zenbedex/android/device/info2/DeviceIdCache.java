/*
 * Keeps one device ID for the process in a singleton and backs it with two stores, a preference
 * entry and a small file in the app's files directory. getDeviceId fills the in-memory value
 * lazily, trying the preference first and the file second. setDeviceId replaces the value, and
 * persistAsync then copies it to both stores on a background thread through DeviceIdWriter. Key
 * names, file names and the thread name are all produced at run time by decode.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.util.PrefsHelper;
import cn.zenbedex.android.core.probe.FileUtils;

/**
 * 管理设备ID的缓存
 */
public class DeviceIdCache {

    private static final String KEY_1 = decode("42191213141804", 109);
    private static final String KEY_2 = decode("427e7572626e6a6c626263", 10);
    private static final String KEY_3 = decode("387a302728", 68);

    private static final DeviceIdCache INSTANCE = new DeviceIdCache();
    /**
     * Stays null until setDeviceId or a successful read in getDeviceId fills it; DeviceIdWriter
     * reads it through cachedIdOf.
     */
    private String cachedId = null;

    private DeviceIdCache() {
    }

    public static DeviceIdCache getInstance() {
        return INSTANCE;
    }

    public static String cachedIdOf(DeviceIdCache cache) {
        return cache.cachedId;
    }

    /**
     * Reads the string as hex byte pairs and XORs the first byte with 22. It then XORs each later
     * byte with the previous decoded byte and with key XOR 100 cut to a byte. On any exception it
     * prints the trace and returns an empty string.
     */
    private static String decode(String str, int key) {
        try {
            char[] chars = str.toCharArray();
            int length = str.length() / 2;
            byte[] buffer = new byte[length];
            int a, b;
            for (int i = 0; i < length; i++) {
                a = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                b = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                buffer[i] = (byte) (a | b);
            }
            byte _key = 0;
            _key ^= key;
            _key ^= 100;
            b = 0;
            b ^= buffer[0];
            b ^= 22;
            a = b;
            buffer[0] = (byte) a;
            for (int i = 1; i < length; i++) {
                b = buffer[i];
                b ^= a;
                b ^= _key;
                buffer[i] = (byte) b;
                a = buffer[i];
            }
            return new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static void saveToPrefs(Context context, String id) {
        writeIdPrefs(context, id);
    }

    private static String readIdFile(Context context) {
        File file = new File(context.getFilesDir().getAbsolutePath(), decode("38400a1d12", 126));
        return FileUtils.readFileHead(file);
    }

    private static void writeIdFile(Context context, String id) {
        File file = new File(context.getFilesDir().getAbsolutePath(), decode("38511b0c03", 111));
        FileUtils.writeString(file, id);
    }

    public static void saveToFile(Context context, String id) {
        writeIdFile(context, id);
    }

    /**
     * 从偏好存储中读取ID，空值返回null
     */
    private static String readIdPrefs(Context context) {
        String id = PrefsHelper.getString(context, decode("4239323525292d2b252524", 77), "");
        return TextUtils.isEmpty(id) ? null : id;
    }

    /**
     * 写入偏好存储
     */
    private static void writeIdPrefs(Context context, String id) {
        PrefsHelper.putString(context,
                decode("42444f4858545056585859", 48), id);
    }

    /**
     * 获取设备ID，缓存为空时依次从偏好存储和文件读取
     */
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        // The preference is tried first, and the file read below runs only when that yields null
        // or empty; once a non-empty value is cached, later calls skip both reads.
        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = readIdPrefs(context);
        }
        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = readIdFile(context);
        }

        return this.cachedId;
    }

    public void setDeviceId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        this.cachedId = id;
    }

    public void persistAsync(final Context context) {
        if (TextUtils.isEmpty(cachedId)) {
            return;
        }
        Thread t = new Thread(new DeviceIdWriter(this, context));
        t.setName(decode("62041e161c0e0443", 123));
        t.start();
    }
}
