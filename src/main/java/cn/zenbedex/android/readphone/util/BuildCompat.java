package cn.zenbedex.android.readphone.util;

import android.os.Build;

public class BuildCompat {

    public static final String ENCODED_A = decode("5102071b100b004753181a1209170d170b0c4d620f0d0b1b0d011101031e0c1b171e0e010f18100b0c", 108);

    public static final String ENCODED_B = decode("510e0b171c070c4b5f14161e051b011b0700416e03010717010d180e060a1b12020d03141c0700", 96);


    private static String decode(String encoded, int mask) {
        byte seed='a';

        try {
            final String sChars = "0123456789abcdef";
            int length = encoded.length();
            int len =  length / 2;
            char[] data = encoded.toCharArray();
            byte[] out = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                out[i] = (byte) ((sChars.indexOf(data[pos]) << 4) | sChars.indexOf(data[pos + 1]));
            }
            byte key = (byte)(seed ^ mask);
            out[0] ^= 0x30;
            byte prev = out[0];
            for (int i = 1; i < len; i++) {
                out[i] ^= prev ^ key;
                prev = out[i];
            }
            return new String(out, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    public static boolean isAtLeast(int sdkInit) {
        return Build.VERSION.SDK_INT >= sdkInit;
    }
}
