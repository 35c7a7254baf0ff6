package cn.zenbedex.android.devicecheck.reflect;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Each instance names one watched member. It also keeps its own map from a caller-chosen key to
 * the ids recorded under that key.
 */
public class ApiUsageTracker {

    public String className;
    public String memberName;
    public Class[] paramTypes ;
    public int id;

    /**
     * Maps each key to its ids in recording order. Duplicates are kept, so one id can appear many
     * times under one key.
     */
    private Map usages = new HashMap();

    public ApiUsageTracker() {
    }

    public ApiUsageTracker(int id, String className, String memberName, Class[] paramTypes) {
        this.id = id;
        this.className = className;
        this.memberName = memberName;
        this.paramTypes = paramTypes;
    }

    /**
     * The static block fills this once when the class loads. findId scans it in insertion order,
     * so when several entries match the same text, the earlier one wins.
     */
    public static final List ENTRIES = new ArrayList();


    // Table of watched API members: id, declaring class, encoded member name, parameter types.
    static {
        ENTRIES.add(new ApiUsageTracker(0, Settings.System.class.getName(), decode("62687b4d4d6c716d63", 38), new Class[] {
                ContentResolver.class, String.class
        }));
        ENTRIES.add(new ApiUsageTracker(1, SharedPreferences.Editor.class.getName(), decode("7524200606273a2628", 109), new Class[] {
                String.class, String.class
        }));
        ENTRIES.add(new ApiUsageTracker(3, TelephonyManager.class.getName(), decode("6203102627161011101a0a06163a2c", 77), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(4, TelephonyManager.class.getName(), decode("6242517865474b143f7b584f4757", 12), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(5, TelephonyManager.class.getName(), decode("622f3c1d0c3e32272b0100", 97), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(6, TelephonyManager.class.getName(), decode("621b083b201f131f3135111c3b2201161e0e", 85), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(7, TelephonyManager.class.getName(), decode("6241526479477d7554584b4e61785b4c4454", 15), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(8, TelephonyManager.class.getName(), decode("624a597263594b50555160645253524e43787254", 4), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(9, TelephonyManager.class.getName(), decode("6245567d6c56445f5a5e6378525054525c5a7b684b4f", 11), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(10, TelephonyManager.class.getName(), decode("625e4d7b66587e63494b4f49474160735054", 16), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(11, TelephonyManager.class.getName(), decode("624457627e41474d776b4f53", 10), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(12, TelephonyManager.class.getName(), decode("6233200b1a2032292c280e1c3824", 125), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(13, TelephonyManager.class.getName(), decode("62160523321d143437181601091215", 88), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(14, TelephonyManager.class.getName(), decode("6221321302303c2925151f2a312035303410103422392522", 111), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(15, WifiInfo.class.getName(), decode("622231190c2202052036373620", 108), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(16, WifiInfo.class.getName(), decode("6212012d2921351006070610", 92), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(17, WifiInfo.class.getName(), decode("624b586e495344", 5), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(18, WifiInfo.class.getName(), decode("620a193e19081205", 68), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(19, WifiManager.class.getName(), decode("625241677c51505b56474d565177775859", 28), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(20, WifiManager.class.getName(), decode("624e5d7c60475f756b4445", 0), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(21, WifiManager.class.getName(), decode("620b182e390b06353e1f0f10110e", 69), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(22, NetworkInterface.class.getName(), decode("62697a51407a68737672494c717a7c7f6c696d7d", 39), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(23, Proxy.class.getName(), decode("627d6e43586378", 51), new Class[]{
                Context.class
        }));
        ENTRIES.add(new ApiUsageTracker(24, Proxy.class.getName(), decode("626f7c4952706b", 33), new Class[]{
                Context.class
        }));
        ENTRIES.add(new ApiUsageTracker(25, System.class.getName(), decode("62332015132c2e2426373c", 125), new Class[] {
                String.class
        }));
        ENTRIES.add(new ApiUsageTracker(26, PackageManager.class.getName(), decode("6223301c063c26342c212836031023292b27230a0e2d29", 109), new Class[]{
                String.class
        }));
        ENTRIES.add(new ApiUsageTracker(27, PackageManager.class.getName(), decode("6241526772414b4945416f644b4a", 15), new Class[]{
                String.class, int.class
        }));
        ENTRIES.add(new ApiUsageTracker(28, PackageManager.class.getName(), decode("627f6c405a607a68707d747c494c7f75777b7f6b", 49), new Class[]{
                Integer.TYPE
        }));
        ENTRIES.add(new ApiUsageTracker(29, File.class.getName(), decode("62180b2f390b0619031b0b2f2b0f06", 86), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(30, ActivityManager.class.getName(), decode("62263502033f2423232d1711363c3c", 104), new Class[]{
                Integer.TYPE
        }));
        ENTRIES.add(new ApiUsageTracker(31, ComponentName.class.getName(), decode("624251647142484a46426b6f4c48", 12), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(32, Modifier.class.getName(), decode("6c4a6d7f454d4f43", 28), new Class[]{
                Integer.TYPE
        }));
        ENTRIES.add(new ApiUsageTracker(33, Debug.class.getName(), decode("6c25081e38282d3f3d280e133e3f3439282e3e", 115), new Class[]{}));
        ENTRIES.add(new ApiUsageTracker(34, android.os.Process.class.getName(), decode("68370a1a2e", 111), new Class[]{}));
        ENTRIES.add(new ApiUsageTracker(35, TimeZone.class.getName(), decode("6207142336133d2c05101314", 73), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(36, TimeZone.class.getName(), decode("6216052403131326030b131d00", 88), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(37, Locale.class.getName(), decode("62283b12072523383e2c28", 102), new Class[]{}));
        ENTRIES.add(new ApiUsageTracker(38, Intent.class.getName(), decode("624f5c706a575c4657", 1), new Class[]{
                String.class
        }));
        // These three entries exist only below API level 28, so ids 39, 2 and 63 can never be
        // returned on newer releases. They are appended after id 38, so list order does not follow
        // id order.
        if (Build.VERSION.SDK_INT < 28) {
            ENTRIES.add(new ApiUsageTracker(39, Intent.class.getName(), decode("620417373b0a0015", 74), new Class[]{
                    String.class
            }));
            ENTRIES.add(new ApiUsageTracker(2, decode("645b5e424952591e154809297e5e53455c6976494b414352495842", 24), decode("622a39", 100), new Class[] {
                    String.class, String.class
            }));
            ENTRIES.add(new ApiUsageTracker(63, decode("6407021e150e05424914557522020f1900352a15171d1f0e15041e", 68), decode("622132", 111), new Class[] {
                    String.class
            }));
        }
        ENTRIES.add(new ApiUsageTracker(40, Intent.class.getName(), decode("624a597e65484b414c476375444e5b", 4), new Class[] {
                String.class, boolean.class
        }));
        ENTRIES.add(new ApiUsageTracker(41, Intent.class.getName(), decode("62302304093f23120f3e3421", 126), new Class[] {
                String.class, byte.class
        }));
        ENTRIES.add(new ApiUsageTracker(42, Intent.class.getName(), decode("621c0f39251903182f2312180d", 82), new Class[] {
                String.class, short.class
        }));
        ENTRIES.add(new ApiUsageTracker(43, Intent.class.getName(), decode("62716244587a60444e7f7560", 63), new Class[] {
                String.class, char.class
        }));
        ENTRIES.add(new ApiUsageTracker(44, Intent.class.getName(), decode("622d3e1208351e1223293c", 99), new Class[] {
                String.class, Integer.TYPE
        }));
        ENTRIES.add(new ApiUsageTracker(45, Intent.class.getName(), decode("62130029321018332c1d1702", 93), new Class[] {
                String.class, long.class
        }));
        ENTRIES.add(new ApiUsageTracker(46, Intent.class.getName(), decode("6211022139101d06222e1f1500", 95), new Class[] {
                String.class, float.class
        }));
        ENTRIES.add(new ApiUsageTracker(47, Intent.class.getName(), decode("622d3e1f04353821260f1223293c", 99), new Class[] {
                String.class, double.class
        }));
        ENTRIES.add(new ApiUsageTracker(48, Intent.class.getName(), decode("620e1d2b2b0a170b052e31000a1f", 64), new Class[] {
                String.class
        }));
        ENTRIES.add(new ApiUsageTracker(49, Display.class.getName(), decode("626774465b687579", 41), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(50, Display.class.getName(), decode("6232210c1d3c3e3f2c", 124), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(51, BluetoothAdapter.class.getName(), decode("622d3e1a0a2f3938392f", 99), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(52, Settings.Secure.class.getName(), decode("624a596f6f4e534f41", 4), new Class[] {
                ContentResolver.class, String.class
        }));
        ENTRIES.add(new ApiUsageTracker(53, ActivityManager.class.getName(), decode("621300283919130c1a21361918", 93), new Class[] {
                ActivityManager.MemoryInfo.class
        }));
        ENTRIES.add(new ApiUsageTracker(54, StatFs.class.getName(), decode("626d7e59416c636757557c70", 35), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(55, StatFs.class.getName(), decode("624053746c414e4a7a78515d6b61434b", 14), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(56, StatFs.class.getName(), decode("62081b3c240906022226101110", 70), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(57, StatFs.class.getName(), decode("626073544c616e6a4a4e7879785a41636b", 46), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(58, StatFs.class.getName(), decode("6204173331110e030b05080f2128050a0e1e", 74), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(59, StatFs.class.getName(), decode("621a092d2f0f101d151b16113f361b141000273b1911", 84), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(60, Location.class.getName(), decode("625a4960754d4545594959", 20), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(61, Location.class.getName(), decode("626d7e574c6e6661726e7e6e", 35), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(62, InetAddress.class.getName(), decode("6c67425e7d626f7e7f7557587d6b6a6b7d", 49), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(64, LocationManager.class.getName(), decode("625e4d64714e5b63795d44457e7f505e49415a5d", 16), new Class[] {
                String.class
        }));
        ENTRIES.add(new ApiUsageTracker(65, Camera.class.getName(), decode("764641747247434f5c4273614d5c515747", 28), new Class[] {
                SurfaceTexture.class
        }));
        ENTRIES.add(new ApiUsageTracker(66, Camera.class.getName(), decode("765b5c696f5a5e52415f796f404d434e4f4571735051677a5e4d4e5a", 1), new Class[] {
                Camera.PreviewCallback.class
        }));
        ENTRIES.add(new ApiUsageTracker(67, Camera.class.getName(), decode("643a3f181d323f313c3d3716082c3f3c28", 115), new Class[] {
                byte[].class
        }));
        ENTRIES.add(new ApiUsageTracker(68, Camera.class.getName(), decode("76101722241115190a1432240b060805040e", 74), new Class[] {
                Camera.PreviewCallback.class
        }));
        ENTRIES.add(new ApiUsageTracker(69, Camera.class.getName(), decode("76444369735964695549767045414d5e4066705f525c51505a", 30), new Class[] {
                Camera.PreviewCallback.class
        }));
        ENTRIES.add(new ApiUsageTracker(70, Camera.class.getName(), decode("71544b4f74784b56404656", 13), new Class[] {
                Camera.ShutterCallback.class
        }));
        ENTRIES.add(new ApiUsageTracker(71, Camera.class.getName(), decode("767e6c6a7f5d5b6e6a66756b", 53), new Class[0]));
        ENTRIES.add(new ApiUsageTracker(72, Camera.class.getName(), decode("767572474174707c6f71504e79607f6e7b", 47), new Class[] {
                SurfaceHolder.class
        }));
        ENTRIES.add(new ApiUsageTracker(73, CameraManager.class.getName(), decode("6a3d37290f002e2a3531", 110), new Class[] {
                String.class, CameraDevice.StateCallback.class, Handler.class
        }));
        ENTRIES.add(new ApiUsageTracker(74, CameraManager.class.getName(), decode("6a030917313e10140b0f", 80), new Class[] {
                String.class, Executor.class, CameraDevice.StateCallback.class
        }));
        ENTRIES.add(new ApiUsageTracker(75, CaptureRequest.Builder.class.getName(), decode("64696c5c597f796e7d", 32), new Class[] {
                Surface.class
        }));
        ENTRIES.add(new ApiUsageTracker(76, CaptureRequest.Builder.class.getName(), decode("67464d5459", 29), new Class[0]));
    }

    // Returns the id of the first entry whose class, member and parameter list all occur in the text, or -1.
    public static int findId(String stack) {
        // The raw list is cast here. It holds only ApiUsageTracker objects because the static
        // block adds nothing else.
        for (ApiUsageTracker e : (List<ApiUsageTracker>) ENTRIES) {
            // All three tests are plain substring checks, so a name contained in a longer name
            // also matches. A null stack throws NullPointerException here.
            if (!stack.contains(e.className)) continue;
            if (!stack.contains(e.memberName)) continue;
            // For a member with no parameters, joinTypes returns "", which every string contains.
            // Such entries are matched on class and member name alone. The same holds for any name
            // that decode returned as "" after a failure.
            if (!stack.contains(joinTypes(e.paramTypes))) continue;
            return e.id;
        }
        return -1;
    }

    /**
     * Joins Class.getName values with a decoded separator, so the text must use the runtime forms.
     * These are "int" for both int.class and Integer.TYPE, "[B" for byte[], and '$' between outer
     * and nested class, as in "android.hardware.Camera$PreviewCallback".
     */
    private static String joinTypes(Class[] types) {
        StringBuilder sb = new StringBuilder();
        for (Class<?> type : types) {
            if (sb.length() > 0) sb.append(decode("29", 74));
            sb.append(type.getName());
        }
        return sb.toString();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    private static String decode(String hex, int seed) {
        try {
            // Two hex digits make one byte, and an odd trailing digit is dropped. A digit outside
            // lowercase 0-9a-f makes indexOf return -1, which yields a wrong byte rather than an
            // exception.
            int l = hex.length() / 2;
            char[] c = hex.toCharArray();
            byte[] b = new byte[l];
            for (int i = 0; i < l; i++)
                b[i] = (byte) ("0123456789abcdef".indexOf(c[i * 2]) << 4 |
                        "0123456789abcdef".indexOf(c[i * 2 + 1]));
            // Only the low eight bits of seed ^ 76 are used, so seeds that differ by a multiple of
            // 256 decode alike.
            byte k2 = (byte) (seed ^ 76);
            // The first byte is not chained and uses the fixed mask 5 instead of the key; for
            // example, 0x41 becomes 0x44. An empty hex string fails here with an index exception,
            // and the method returns "".
            b[0] = (byte) (b[0] ^ 5);
            byte a0 = b[0];
            // Each byte is XORed with the key and with the already decoded byte before it, so
            // decoding must run left to right. With k2 = 0x10, a previous decoded byte 0x44 and an
            // encoded byte 0x31 give 0x44 ^ 0x31 ^ 0x10 = 0x65. One wrong byte shifts every byte
            // after it by the same XOR difference.
            for (int j = 1; j < l; j++) {
                b[j] = (byte) (a0 ^ b[j] ^ k2);
                a0 = b[j];
            }
            // The bytes are read as UTF-8. Every failure path prints the stack trace and returns
            // "".
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Clears the recorded ids only; the member fields and ENTRIES are left as they are.
     */
    public void reset() {
        usages.clear();
    }

    /**
     * Appends id to the list for key and creates the list on first use, so repeated calls with the
     * same id add it again.
     */
    public void record(String key, int id) {
        if (usages.containsKey(key)) {
            List list = (List) usages.get(key);
            list.add(id);
        } else {
            List list = new ArrayList();
            list.add(id);
            usages.put(key, list);
        }
    }

    @Override
    public String toString() {
        // Serializes the map as a JSON object whose values are arrays of ids, for example
        // {"k":[3,3,15]}.
        return (new JSONObject(usages)).toString();
    }
}
