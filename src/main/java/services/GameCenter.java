package services;

import android.content.Context;

/**
 * The host app's game center, opened from a hybrid page (ServiceHub).
 */
public interface GameCenter {
    void openGameCenter(Context context, boolean createShortcut, String url);
}
