package appinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import ad.sdk.support.AppContext;

/** The beyla id: a random id made once per install, kept in preferences, that the stats and requests carry. */
public class BeylaIdProvider {
    public static String beylaId;

    public static synchronized String getBeylaId() {
        if (TextUtils.isEmpty(beylaId)) {
            SharedPreferences prefs = AppContext.context.getSharedPreferences("beyla_settings", Context.MODE_PRIVATE);
            beylaId = prefs.getString("beyla_id", "");
            if (TextUtils.isEmpty(beylaId)) {
                beylaId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("beyla_id", beylaId).apply();
            }
        }
        return beylaId;
    }

    public static String getId() {
        return getBeylaId();
    }
}
