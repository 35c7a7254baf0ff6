/*
 * Presents a VAST video full-screen ad. createView wraps the ad data in a VastVideoView, puts it
 * alone in the layout's ad container and relays the player's events to the presenter's action
 * trigger, finish listener and ad listener. Playback begins only when the player reports it has
 * loaded. release tears down the player with its end-card and companion containers, and canSkip
 * depends on the player still existing.
 */
package ads.fullscreen;

import app.ad.action.AdClickController;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import callback.ActionCallback;

import com.brivatix.R;

import logging.Logger;

import reward.RewardListener;

import san.video.VastVideoView;

public final class VastFullScreenAd extends BaseFullScreenPresenter {

    public VastVideoView vastView;

    @Override
    public final View createView(final Context context) {
        // Only a null adData is rejected; ad info is not checked here.
        if (adData == null) {
            return null;
        }

        View contentView = View.inflate(context, R.layout.san_full_screen_vast_video, null);
        vastView = new VastVideoView(context, format);
        vastView.setAdData(adData);
        vastView.setCheckWindowFocus(false);
        vastView.setRewardVideoListener(new ActionCallback(8) {
            @Override
            public final void onAction(String actionId, boolean completed, boolean skipped) {
                if ("cardbutton".equals(actionId)) {
                    // cardbutton actions pass -2 when skipped, else -3 when completed, else -1;
                    // skipped wins when both flags are set.
                    VastFullScreenAd.this.triggerAction(context, actionId, skipped ? -2 : completed ? -3 : -1);
                } else {
                    AdClickController trigger = VastFullScreenAd.this.actionTrigger;
                    if (trigger != null) {
                        // Any other action id goes to the click controller with the application
                        // context and no view.
                        trigger.clickAd(context.getApplicationContext(), null, actionId);
                    } else {
                        Logger.warn("Mads.Full.Base", new Exception("ActionTrigger is NUll!!!"));
                    }
                }
            }

            @Override
            public final void onTouchPosition(View clickedView, int xPosition, int yPosition) {
                VastFullScreenAd.this.reportTouchPosition(xPosition, yPosition);
            }

            @Override
            public final void onAdLoaded() {
                // Playback waits for this load callback instead of starting in createView.
                VastFullScreenAd.this.vastView.startPlayback();
            }

            @Override
            public final void onFinish() {
                BaseFullScreenPresenter.FinishListener listener = VastFullScreenAd.this.finishListener;
                // The finish listener must be a RewardListener; any other implementation throws
                // ClassCastException here.
                if (listener != null) {
                    ((RewardListener) listener).onFinish();
                }
            }

            @Override
            public final void onAdRewarded() {
                FullScreenAdListener adListener = VastFullScreenAd.this.presenterListener;
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }
        });
        BaseFullScreenPresenter.applyStatusBarHeight(vastView);

        ViewGroup adContainer = (FrameLayout) contentView.findViewById(R.id.ad_container);
        // Clearing first leaves the container holding only this player.
        adContainer.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        adContainer.addView(vastView, params);

        return contentView;
    }

    @Override
    public final void release() {
        // Containers are emptied and unlinked before destroy, and the field is nulled so a second
        // call finds nothing and returns.
        VastVideoView vastView = this.vastView;
        if (vastView != null) {
            ViewGroup endCardContainer = vastView.endCardContainer;
            if (endCardContainer != null) {
                endCardContainer.removeAllViews();
                vastView.endCardContainer = null;
            }
            ViewGroup companionContainer = vastView.companionContainer;
            if (companionContainer != null) {
                companionContainer.removeAllViews();
                vastView.companionContainer = null;
            }
            vastView.destroy();
            this.vastView = null;
        }
    }

    @Override
    public final void setStatus(String text) {
    }

    @Override
    public final void setDescription(String text) {
    }

    @Override
    public final boolean canSkip() {
        // False before createView and after release; otherwise the player's getAdFormat result
        // decides.
        return vastView != null && vastView.getAdFormat();
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final Point getAdSizeFor(int adWidth) {
        // No fixed size here, unlike the 720x1067 of the image and web presenters.
        return null;
    }

}
