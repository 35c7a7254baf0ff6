/*
 * Computes message digests of strings or byte arrays and renders them as uppercase hex, with
 * hexToBytes giving the reverse mapping that AesUtil uses for its ciphertext. The digest algorithm
 * and charset names come from a private decode routine. Both hash methods catch every exception
 * and return an empty string, so a failed digest looks the same to callers.
 */
package cn.zenbedex.android.core.crypto;

import java.security.MessageDigest;

public class DigestUtil {
    /**
     * Digests the string's bytes in the charset named by decode; a null str throws inside the try
     * and yields an empty string.
     */
    public static String hash(String str) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance(decode("41001277041c18", 87));
            md.update(str.getBytes(decode("4703106917", 78)));
            result = bytesToHex(md.digest());
        } catch (Exception e) {
        }
        return result;
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decode(String origin, int initKey) {
        try {
            String symbol = "0123456789abcdef";
            int len = origin.length() / 2;
            char[] chars = origin.toCharArray();
            byte[] result = new byte[len];
            int i = 0;
            while (i < len) {
                result[i] = (byte) ((symbol.indexOf(chars[i * 2]) << 4) | symbol.indexOf(chars[(i * 2) + 1]));
                i++;
            }
            // Same chaining as the comment above describes, but with the constants 76 and 18.
            byte key = (byte) (initKey ^ 76);
            result[0] = (byte) (result[0] ^ 18);
            byte pre = result[0];
            for (i = 1; i < len; i++) {
                byte tmp = result[i];
                result[i] = (byte) ((tmp ^ pre) ^ key);
                pre = result[i];
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String hash(byte[] data) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance(decode("41607217647c78", 55));
            md.update(data);
            result = bytesToHex(md.digest());
        } catch (Exception e) {
        }
        return result;
    }

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuffer md5OfApkHex = new StringBuffer();
        for (byte b : data) {
            // Masking with 255 maps a negative byte into 0 to 255, so byte -1 gives ff, uppercased
            // to FF, and byte 10 gives a, padded to 0A.
            String tmppHex = Integer.toHexString(b & 255);
            if (tmppHex.length() == 1) {
                tmppHex = "0" + tmppHex;
            }
            md5OfApkHex.append(tmppHex.toUpperCase());
        }
        return md5OfApkHex.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        // Empty text returns null rather than an empty array.
        if (hex.length() < 1) {
            return null;
        }
        // An odd length drops the last character, and each digit is parsed on its own, so a
        // non-hex character throws NumberFormatException. For example, 3F gives high 3 and low 15,
        // and 3*16+15 = 63.
        byte[] result = new byte[(hex.length() / 2)];
        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, (i * 2) + 1), 16);
            int low = Integer.parseInt(hex.substring((i * 2) + 1, (i * 2) + 2), 16);
            result[i] = (byte) ((high * 16) + low);
        }
        return result;
    }
}
