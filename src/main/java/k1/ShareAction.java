package k1;

import android.graphics.drawable.Drawable;

/**
 * A share-sheet channel that is an action of the app (copy link) rather than another app.
 */
public class ShareAction extends ShareItem {

    public ShareAction(String id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
