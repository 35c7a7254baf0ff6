package l1;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import ad.sdk.support.AppContext;

/**
 * A share cell for an activity that accepts the share intent; label and icon come from the package manager.
 */
public class ShareTarget extends CellItem {

    public ShareTarget(ResolveInfo info) {
        PackageManager pm = AppContext.context.getPackageManager();
        name = info.activityInfo.name;
        title = info.loadLabel(pm);
        icon = info.loadIcon(pm);
    }
}
