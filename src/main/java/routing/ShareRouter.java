package routing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import logging.Logger;
import sharing.ShareContent;

/**
 * Shares a page's content as text (message and url) through the system share sheet, or straight to
 * targetPackage when given.
 */
public class ShareRouter {

    public static void share(String portal, Context context, ShareContent content, String targetPackage, Runnable onShared) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content.message)) {
            text.append(content.message).append(' ');
        }
        if (content.webUrl != null) {
            text.append(content.webUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
        } else {
            intent = Intent.createChooser(intent, content.title);
        }
        Logger.log("Share", "share from " + portal);
        context.startActivity(intent);
        if (onShared != null) {
            onShared.run();
        }
    }
}
