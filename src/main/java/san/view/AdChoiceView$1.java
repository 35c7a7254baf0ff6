package san.view;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the token of a ranged download: "name=value" pairs split by ';', sent as request headers. */
public final class AdChoiceView$1 {
    public static Map<String, String> parseToken(String token) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (TextUtils.isEmpty(token)) {
            return headers;
        }
        for (String pair : token.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                headers.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return headers;
    }
}
