package listener;

import android.view.View;

import core.data.BaseItem;

/**
 * Receives the clicks and check changes of the items of a local content list.
 */
public interface OpListener {
    void onItemClick(BaseItem item);

    void onCheckChanged(View view, boolean checked, BaseItem item);
}
