package thumb;

import com.melrora.tools.core.lang.ContentType;

/**
 * The thumbnail that a local-media row shows for a content type while its own is not loaded: a blank placeholder.
 */
public class ThumbLoader {

    public static int load(ContentType type) {
        return android.R.color.transparent;
    }
}
