/*
 * Encrypts bytes with javax.crypto and returns the ciphertext as uppercase hex text in bytes, and
 * reverses that. The key is built directly from the caller's bytes, and the algorithm,
 * transformation and charset names come from decode. encrypt hex-encodes the cipher output through
 * DigestUtil.bytesToHex. decrypt parses hex back through DigestUtil.hexToBytes before deciphering,
 * so its input is meant to be hex text like encrypt's output.
 */
package cn.zenbedex.android.core.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    private static final String TEXT_ONE = decode("4332217826", 72);
    private static final String TEXT_TWO = decode("771a08", 101);

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decode(String origin, int initKey) {
        try {
            String symbol = "0123456789abcdef";
            // Each pair of hex characters becomes one byte; an odd trailing character is dropped
            // by the integer division.
            int len = origin.length() / 2;
            char[] chars = origin.toCharArray();
            byte[] result = new byte[len];
            int i = 0;
            while (i < len) {
                result[i] = (byte) ((symbol.indexOf(chars[i * 2]) << 4) | symbol.indexOf(chars[(i * 2) + 1]));
                i++;
            }
            // The first byte is XORed with a fixed constant, and each later byte with the already
            // decoded byte before it and initKey^123, so decoding must run left to right.
            byte key = (byte) (initKey ^ 123);
            result[0] = (byte) (result[0] ^ 54);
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

    public static byte[] encrypt(byte[] data, byte[] keyBytes) {
        // Null data or key returns null, and any cipher failure below also returns null, so
        // callers cannot tell these apart.
        if (data == null || keyBytes == null) {
            return null;
        }
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, decode("770311", 124));
            Cipher cipher = Cipher.getInstance(decode("7757452f3955523e2c485b4335366256535e545a", 40));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key);
            return DigestUtil.bytesToHex(cipher.doFinal(data)).getBytes(decode("436d7e2779", 23));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike encrypt, cipher and hex parsing failures propagate to the caller; only null input
     * returns null.
     */
    public static byte[] decrypt(byte[] data, byte[] keyBytes) throws Exception {
        if (data == null || keyBytes == null) {
            return null;
        }
        SecretKeySpec key = new SecretKeySpec(keyBytes, decode("774153", 62));
        Cipher cipher = Cipher.getInstance(decode("770a187264080f637115061e686b3f0b0e030907", 117));
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, key);
        return cipher.doFinal(DigestUtil.hexToBytes(new String(data, decode("4377643d63", 13))));
    }
}
