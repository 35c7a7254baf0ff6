package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a request payload that is sent outside test servers (ad and config requests). The cipher and key
 * of the release build are not in the tree: the payload goes as its UTF-8 bytes, in text as Base64.
 */
public class HashEncoder {
    public static byte[] encodeToBytes(String payload) {
        return payload.getBytes(StandardCharsets.UTF_8);
    }

    public static String encodeToString(String payload) {
        return Base64.encodeToString(encodeToBytes(payload), Base64.NO_WRAP);
    }
}
