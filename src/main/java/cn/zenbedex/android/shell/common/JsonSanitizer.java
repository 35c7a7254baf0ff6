package cn.zenbedex.android.shell.common;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSanitizer {


    private static String decode(String encoded, int mask) {
        byte seed='t';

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
            out[0] ^= 0x1d;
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

    private static final String KEY_ARRAY = decode("701913", 115);
    private static final String KEY_ENTRY_FIELD = decode("6f2330262835", 64);
    private static final String KEY_DROPPED = decode("70616b", 11);
    private static final String KEY_ARRAY_OUT = decode("706e64", 4);

    /**
     * Trims the object once its estimated Base64 size (length * 4 / 3) reaches the limit:
     * removes a field from every entry of the embedded array, stores the array back and,
     * above the limit, drops one more key. Parse errors return the object unchanged.
     */
    public static String sanitize(JSONObject read, int limit) {
        int original = read.toString().length() * 4 / 3;
        if (original >= limit) {
            String jar = read.optString(KEY_ARRAY);
            if (TextUtils.isEmpty(jar)) return read.toString();
            JSONArray edition;
            try {
                edition = new JSONArray(jar);
            } catch (JSONException e) {
                return read.toString();
            }
            for (int kSaltLen = 0; kSaltLen < edition.length(); kSaltLen++) {
                JSONObject obj = edition.optJSONObject(kSaltLen);
                if (obj != null) obj.remove(KEY_ENTRY_FIELD);
            }
            try {
                read.put(KEY_ARRAY_OUT, edition);
            } catch (JSONException ignored) {
            }
            if (original > limit) read.remove(KEY_DROPPED);
        }
        return read.toString();
    }
}
