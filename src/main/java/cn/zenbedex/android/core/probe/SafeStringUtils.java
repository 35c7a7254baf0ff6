package cn.zenbedex.android.core.probe;

import android.text.TextUtils;

public class SafeStringUtils {

    private static final String VALUE = decode("4e5d67616a677635155d7a6b54416f", 109);

    private static String decode(String str, int _code) {
        String dec = "";
        try {
            byte bArr[] = null;
            String hex = "0123456789abcdef";
            int bArrLen = str.length() / 2;
            bArr = new byte[bArrLen];
            for (int i = 0; i < bArrLen; i++)
                bArr[i] = (byte) (hex.indexOf(str.charAt(2 * i)) << 4 | hex.indexOf(str
                        .charAt(2 * i + 1)));
            // The constants here are 1 and 26, so strings from the other decode helpers do not
            // apply.
            byte code = (byte) (1 ^ _code);
            bArr[0] = (byte) (26 ^ bArr[0]);
            for (int i = 1; i < bArrLen; i++) {
                bArr[i] = (byte) (bArr[i - 1] ^ bArr[i] ^ code);
            }
            dec = new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dec;
    }

    public static boolean hasMarker(String info) {
        // Null or empty input is false. Otherwise this is a plain substring test, with the marker
        // decoded on every call.
        if (TextUtils.isEmpty(info))
            return false;
        return info.contains(decode("4e1822242f22337050183f2e11042a", 40));
    }

}
