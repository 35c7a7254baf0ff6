/*
 * Hashes a string's encoded bytes with a MessageDigest and returns 32 lowercase hex characters, or
 * a 16-character slice of them. The algorithm and charset names come from the private decode
 * helper.
 */
package cn.zenbedex.android.bugly.codec;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static String digestHex(String src) {
        String hashText = "";
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance(decode("3b027a",107));
            messageDigest.reset();
            messageDigest.update(src.getBytes(decode("2327344d33",70)));
            final byte[] byteArray = messageDigest.digest();
            // Signum 1 keeps the value non-negative, but toString(16) drops leading zeros, which
            // is why the text goes through padHex.
            final BigInteger bigInt = new BigInteger(1, byteArray);
            hashText = bigInt.toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return padHex(hashText);
    }

    /**
     * Uses the same chained-XOR hex decoding as the other codec classes, with its own seed and key
     * adjustment.
     */
    private static String decode(String str, int key) {
        try {
            int size = str.length() / 2;
            char[] chs = str.toCharArray();
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chs[i * 2]) << 4) | "0123456789abcdef".indexOf(chs[i * 2 + 1]));
            }
            byte head = 118;
            key ^= 0x60;
            bytes[0] ^= head;
            head = bytes[0];
            for (int i = 1; i < size; i++) {
                bytes[i] = (byte) (head ^ bytes[i] ^ key);
                head = bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String digestHexShort(String src) {
        String digest = digestHex(src);
        // Keeps characters 8 to 23, the middle 16; for "0123456789abcdef" repeated twice this
        // gives "89abcdef01234567".
        return digest.substring(8, 24);
    }

    // left-pads the hex text until it is 32 characters long
    private static String padHex(String str) {
        // Recurses, prepending the pad text once per call until the length is exactly 32.
        if (str.length() != 32)
            return padHex(decode("46",38) + str);
        return str;
    }
}
