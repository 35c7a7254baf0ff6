/*
 * Routes a view click to one of several screen, dialog or ad handlers chosen by the integer action
 * fixed at construction, casting target to the class that action expects. Each case either
 * forwards to a static helper on the target's class or works on the target's fields directly:
 * dismissing dialogs, running a script through a web bridge, opening the app-details settings
 * screen, or reporting an ad click. Any action outside 0 to 9, negative values included, is
 * treated as a video view, and a target of the wrong type fails with ClassCastException on the
 * first click.
 */
package com.braberio.ad.dsp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tallefen.ui.VerifyCodeFragment;
import com.cyterex.InviteFriendActivity;
import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.SplashActivity$PermissionCallback;
import com.game.aggregation.carousel.business.activity.AboutActivity;
import com.game.aggregation.carousel.score.view.NewUserRewardDialog;

import app.reward.RewardDialog;
import app.reward.RewardWebBridge;
import app.reward.RewardWebBridge$CancelCallback;
import ob.PermissionRequest;
import ui.media.AdClickListener;
import s0.DialogBuilder;
import san.video.VastVideoView;

public final class ChoiceClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; it never changes, so one instance always performs the
     * same behaviour.
     */
    public final int action;
    /**
     * Object the chosen case casts and acts on; its runtime type must match the action, e.g.
     * action 2 needs a DialogBuilder.
     */
    public final Object target;

    public ChoiceClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DspRenderView.onTitleClick((DspRenderView) target, v);
                break;
            case 1:
                DspSpRenderView.handleCtaClick((DspSpRenderView) target, v);
                break;
            // Dismissal happens only after onPositive runs and only when a listener is set, so
            // with no listener the click leaves the dialog open.
            case 2: {
                DialogBuilder dialog = (DialogBuilder) target;
                DialogBuilder.Listener listener = dialog.listener;
                if (listener != null) {
                    listener.onPositive();
                    dialog.dismiss();
                }
                break;
            }
            case 3:
                VerifyCodeFragment.onResendClicked((VerifyCodeFragment) target, v);
                break;
            case 4:
                InviteFriendActivity.onMaskClick((InviteFriendActivity) target, v);
                break;
            case 5:
                MainActivity.invokeBoxClick((MainActivity) target, v);
                break;
            case 6:
                AboutActivity.onLogoClickCount((AboutActivity) target, v);
                break;
            case 7: {
                RewardDialog dialog = (RewardDialog) target;
                RewardDialog.Listener listener = dialog.listener;
                if (listener != null) {
                    // Assumes the listener is the bridge's cancel callback and reaches the
                    // enclosing bridge through this$0, then posts the script call to the
                    // activity's UI thread; unlike case 2, the dialog is dismissed whether or not
                    // a listener exists.
                    RewardWebBridge bridge = ((RewardWebBridge$CancelCallback) listener).this$0;
                    bridge.activity.runOnUiThread(new androidx.browser.trusted.d_2(bridge, "javascript:onWebCancelClick()", 5));
                }
                dialog.dismiss();
                break;
            }
            case 8:
                NewUserRewardDialog.onClaimClicked((NewUserRewardDialog) target, v);
                break;
            case 9: {
                PermissionRequest request = (PermissionRequest) target;
                PermissionRequest.Callback callback = request.callback;
                // With a splash callback, that activity's own dialog is closed and app details
                // open through startActivityForResult with request code 2, so the result returns
                // to the activity; otherwise the request's context starts the screen in a new
                // task, which a non-activity context needs.
                if (callback != null) {
                    SplashActivity$PermissionCallback splashCallback = (SplashActivity$PermissionCallback) callback;
                    splashCallback.this$0.permissionDialog.dismiss();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", splashCallback.this$0.getPackageName(), null));
                    splashCallback.this$0.startActivityForResult(intent, 2, null);
                } else {
                    Context context = request.context;
                    // Any failure to start the settings screen, e.g. no activity handling the
                    // action, is swallowed and the click does nothing.
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception ignored) {
                        // no settings screen to open
                    }
                }
                break;
            }
            // Reports the click under the label tailnonbutton with both flags false, only when a
            // media listener is attached.
            default: {
                AdClickListener listener = ((VastVideoView) target).mediaViewListener;
                if (listener != null) {
                    listener.onAdClick("tailnonbutton", false, false);
                }
                break;
            }
        }
    }

}
