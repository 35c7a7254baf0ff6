package k1;

import android.graphics.drawable.Drawable;

/**
 * One channel of the default share sheet: an app to share to, or an action such as copy link.
 */
public class ShareItem {
    public String id;
    public String title;
    public Drawable icon;
    public String packageName;
}
