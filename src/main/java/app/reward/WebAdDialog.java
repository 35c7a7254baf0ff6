package app.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Dialog that an H5 task page asks for: its title and text, an OK button that opens the task's app
 * (playPkg) if installed, else its Play Store page (adPackage), and a cancel button that tells the page
 * (onWebCancelClick). The dsp ChoiceClickListener (action 7) knows it as RewardDialog.
 */
public class WebAdDialog {

    /** Set by the bridge that showed the dialog: with it, cancel is told to the page. */
    public interface Callback {
    }

    public final Activity activity;
    public final String title;
    public final String content;
    public final String adPackage;
    public final String playPkg;
    public Callback callback;

    public WebAdDialog(Activity activity, String title, String content, String adPackage, String playPkg) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.adPackage = adPackage;
        this.playPkg = playPkg;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (callback != null) {
                        RewardWebBridge.getInstance().evaluateJs("javascript:onWebCancelClick()");
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openApp())
                .show();
    }

    private void openApp() {
        Intent intent = TextUtils.isEmpty(playPkg) ? null
                : activity.getPackageManager().getLaunchIntentForPackage(playPkg);
        if (intent == null && !TextUtils.isEmpty(adPackage)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adPackage));
        }
        if (intent != null) {
            try {
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
