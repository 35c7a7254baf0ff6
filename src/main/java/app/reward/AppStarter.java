package app.reward;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import logging.Logger;

/** Opening a reward task's app page: in the Play Store if it can, else in a browser. */
public class AppStarter {

    /** Whether the given package has an activity for the intent. */
    public static boolean canResolve(Context context, Intent intent, String packageName) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : list) {
            if (info.activityInfo != null && packageName.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /** The URL to open: the download URL as given (no scheme is translated). */
    public static String getFinalUrl(String url) {
        Logger.debug("AppStarter", "#getFinalUrl isTransScheme = false");
        return url;
    }

    /** Opens the URL in a browser without the app chooser, as a new task if asked. */
    public static void startBrowserNoChoice(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
