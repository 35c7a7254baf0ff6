package share;

import android.content.Context;

/**
 * The host's share service, routed at PATH: opens its share screen for a portal.
 */
public interface ShareHelper {
    String PATH = "/share/service/share";

    void shareTo(Context context, String portal);
}
