package l1;

import androidx.core.content.ContextCompat;

import ad.sdk.support.AppContext;

/**
 * The "copy link" cell of a share grid.
 */
public class CopyLinkCell extends CellItem {

    public CopyLinkCell(String id, int titleRes, int iconRes) {
        name = id;
        title = AppContext.context.getString(titleRes);
        icon = ContextCompat.getDrawable(AppContext.context, iconRes);
    }
}
