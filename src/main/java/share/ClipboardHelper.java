package share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import ad.sdk.support.AppContext;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardHelper {

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
    }
}
