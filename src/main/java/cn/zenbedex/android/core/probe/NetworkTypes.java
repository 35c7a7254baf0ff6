/*
 * Classifies the device's active connection as an integer code: 0 none, 1 Wi-Fi, 2 mobile, 3
 * ethernet. getNetworkType gets ConnectivityManager using a service name produced by the private
 * decode helper. It then reads the transport from NetworkCapabilities on Android 10 and later, or
 * from the legacy NetworkInfo type below that. A missing context, service, network or
 * capabilities, or any thrown error, gives 0, which isConnected treats as offline.
 */
package cn.zenbedex.android.core.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * <p>File：网络类型</p>
 */
public class NetworkTypes {

    /**
     * 判断网络类型
     *
     * @param ctx .
     * @return 网络类型：0 无网络，1 WiFi，2 移动网络，3 以太网
     */
    public static int getNetworkType(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        // The service name comes from decode; a null manager leaves nothing to query, so 0 is
        // returned.
        ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(decode("04525f5e5558494341414353", 37));
        if (conn == null) {
            return 0;
        }
        try {
            Network net = null;

            // On Q and later the active Network is kept for the capability checks below. On older
            // versions the legacy type decides directly, and a null or unmatched NetworkInfo
            // leaves net null, so the method falls through to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                net = conn.getActiveNetwork();
            } else {
                final NetworkInfo info = conn.getActiveNetworkInfo();
                if (info != null) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 2;
                    } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        return 3;
                    }
                }
            }

            if (net == null) {
                return 0;
            }

            final NetworkCapabilities cap = conn.getNetworkCapabilities(net);
            if (cap == null) {
                return 0;
            }

            // Cellular is tested before Wi-Fi, so a network reporting both transports yields 2.
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 2;
            }

            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1;
            }

            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return 3;//ETHERNET
            }
            cap.getTransportInfo();
        } catch (Throwable e) {
            // 出错时按未联网处理
        }
        return 0;
    }

    /**
     * Reads data as pairs of lowercase hex digits, one byte per pair, ignoring an odd trailing
     * digit. The first byte is XORed with 0x67, each later byte with the previously decoded byte
     * and key (param ^ 0x7b), and the bytes are read as UTF-8. Each byte depends on the one
     * before, so they must be undone in order. Any exception, such as empty data leaving no first
     * byte, yields an empty string.
     */
    private static String decode(String data, int param) {
        try {
            char[] array = data.toCharArray();
            byte[] combine = new byte[array.length / 2];
            for (int i = 0; i < combine.length; i++) {
                byte byte0 = (byte) "0123456789abcdef".indexOf(array[i * 2]);
                byte0 = (byte) (byte0 << 4);
                byte0 = (byte) (byte0 | (byte) "0123456789abcdef".indexOf(array[i * 2 + 1]));
                combine[i] = byte0;
            }
            byte key = (byte) (param ^ 0x7b);
            combine[0] = (byte) (combine[0] ^ 0x67);
            byte temp = combine[0];
            for (int i = 1; i < combine.length; i++) {
                byte b = combine[i];
                combine[i] = (byte) (temp ^ b ^ key);
                // 链式解码：下一字节使用本字节解码后的值
                temp = combine[i];
            }
            return new String(combine, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * {@link #getNetworkType(Context)}
     *
     * @param ctx .
     * @return 是否联网
     */
    public static boolean isConnected(Context ctx) {
        // True for codes 1 to 3; a null context gives 0 and therefore false.
        return getNetworkType(ctx) != 0;
    }
}
