/*
 * Builds a launch record from a JSON object. The constructor first assembles a lookup key by
 * mapping a byte sequence through the static character table, then queries that key and several
 * launch fields such as the launch time and the reservation flag.
 */
package ad.request;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.sync.PairCounterLock;

public final class LaunchInfo {
    public static char[] table = {};

    public LaunchInfo(JSONObject json) throws JSONException {
        // the first key is read from the table, walking the bytes in reverse
        int offset = 127 - TextUtils.getCapsMode("", 0, 0);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        String key;
        // The loop counters are static fields on a shared holder, so the whole loop runs inside
        // its monitor to keep other threads from moving them mid-build.
        synchronized (PairCounterLock.lock) {
            char[] chars = new char[PairCounterLock.length = bytes.length];
            PairCounterLock.index = 0;
            while (PairCounterLock.index < PairCounterLock.length) {
                int index = PairCounterLock.index;
                // Each output char is the table entry at the mirrored byte plus offset, minus 297.
                chars[index] = (char) (table[bytes[PairCounterLock.length - 1 - index] + offset] - 297);
                PairCounterLock.index = index + 1;
            }
            key = new String(chars);
        }
        // Interning gives the canonical string instance before lookup, and 1 is the fallback when
        // the key is absent.
        json.optInt(key.intern(), 1);
        json.optLong("app_launch_time");
        json.optInt("auto_reservation", 0);
        json.optString("");
    }
}
