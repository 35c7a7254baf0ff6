/*
 * Sends a click to one of nine behaviours chosen by the action code given at construction, with
 * target cast to the class that code expects. Most cases forward to a static helper on the
 * target's class; case 5 drives the feedback dialog directly and case 7 notifies an ad top view's
 * finish listener when one is set. Codes outside 0 to 7 go to the video view's close handler.
 */
package com.braberio.ad.dsp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tallefen.LoginActivity;
import com.tallefen.ui.EnterNumFragment;
import com.tallefen.ui.VerifyCodeFragment;
import com.game.aggregation.carousel.business.activity.AboutActivity;
import com.game.aggregation.carousel.databinding.FeedbackLayoutBinding;
import com.game.aggregation.carousel.score.view.NewUserRewardDialog;
import com.brivatix.mads.view.AdTopView;

import eb.FeedbackDialog;
import toast.Toaster;
import san.video.VastVideoView;

public final class SwitchClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DspRenderView.onCtaClick((DspRenderView) target, v);
                break;
            case 1:
                LoginActivity.skipClick((LoginActivity) target, v);
                break;
            case 2:
                EnterNumFragment.onBackClicked((EnterNumFragment) target, v);
                break;
            case 3:
                VerifyCodeFragment.onBackClicked((VerifyCodeFragment) target, v);
                break;
            case 4:
                AboutActivity.onBackClick((AboutActivity) target, v);
                break;
            case 5: {
                // Swaps the feedback view's background, posts a task to that view to run 300 ms
                // later, then tries to open the dialog's link; if starting the activity fails, a
                // long toast with a string resource is shown instead.
                FeedbackDialog dialog = (FeedbackDialog) target;
                FeedbackLayoutBinding binding = dialog.mBinding;
                binding.viewWaFeedback.setBackgroundResource(2131231942);
                dialog.mBinding.viewWaFeedback.postDelayed(new androidx.core.widget.a_2(dialog, 3), 300L);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.telegramLink));
                    // Setting the package limits the intent to that one messaging app, so when it
                    // is not installed startActivity throws and the catch runs rather than another
                    // app taking the link.
                    intent.setPackage("org.telegram.messenger");
                    dialog.context.startActivity(intent);
                } catch (Exception e) {
                    Toaster.show(dialog.context.getString(2131887334), Toast.LENGTH_LONG);
                    e.printStackTrace();
                }
                break;
            }
            case 6:
                NewUserRewardDialog.onCloseClicked((NewUserRewardDialog) target, v);
                break;
            case 7: {
                AdTopView.OnFinishListener listener = ((AdTopView) target).finishListener;
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            }
            default:
                VastVideoView.onCloseClick((VastVideoView) target, v);
                break;
        }
    }

}
