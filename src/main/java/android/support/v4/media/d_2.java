package android.support.v4.media;

import android.os.Bundle;

/** Shrinker-outlined code: a bundle holding one string. */
public class d_2 {

    public static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
