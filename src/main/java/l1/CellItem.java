package l1;

import android.graphics.drawable.Drawable;

/**
 * One cell of a share grid: an app to share to, or an action such as copy link.
 */
public class CellItem {
    public String name;
    public CharSequence title;
    public Drawable icon;
    public String packageName;
}
