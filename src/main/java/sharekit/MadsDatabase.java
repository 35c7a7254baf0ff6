package sharekit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import k1.ShareItem;

/**
 * Share channels of the default share sheet: the apps that take a share intent (the social apps
 * first), and the share intent for a file type.
 */
public class MadsDatabase {
    private static final List<String> SOCIAL_APPS = Arrays.asList("com.facebook.katana", "com.whatsapp", "jp.naver.line.android");

    public static Pair<List<ShareItem>, List<ShareItem>> queryShareChannels(Context context, Intent shareIntent) {
        PackageManager pm = context.getPackageManager();
        List<ShareItem> social = new ArrayList<>();
        List<ShareItem> others = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(shareIntent, 0)) {
            ShareItem item = new ShareItem();
            item.id = info.activityInfo.name;
            item.title = info.loadLabel(pm).toString();
            item.icon = info.loadIcon(pm);
            item.packageName = info.activityInfo.packageName;
            if (SOCIAL_APPS.contains(item.packageName)) {
                social.add(item);
            } else {
                others.add(item);
            }
        }
        return new Pair<>(social, others);
    }

    // "txt" is plain text; a MIME type is used as it is; anything else is a file extension
    public static Intent createShareIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String mimeType;
        if ("txt".equals(type)) {
            mimeType = "text/plain";
        } else if (type != null && type.contains("/")) {
            mimeType = type;
        } else {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        }
        intent.setType(mimeType != null ? mimeType : "*/*");
        return intent;
    }

    public static void copyFile(String fromPath, String toPath) throws IOException {
        ShareUtils.copyFile(fromPath, toPath);
    }
}
