package push;

import android.content.Context;

/** One push provider known to PushManager; its token is refreshed at start. */
public interface PushChannel {
    void refreshToken(Context context);
}
