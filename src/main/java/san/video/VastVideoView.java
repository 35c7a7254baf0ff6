package san.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivatix.ads.AdFormat;

import callback.ActionCallback;
import common.AdManager;
import model.AdItem;
import san.companion.CompanionClickListener;
import san.companion.CompanionListenerAdapter;
import san.companion.CompanionView;
import ui.media.AdClickListener;
import ui.media.CardClickListener;
import ui.media.CardProgressListener;
import ui.media.ReplayClickListener;
import ui.media.SurfaceTouchListener;

/**
 * VAST video ad view: plays the ad video (android VideoView), shows the end card when it completes and a
 * companion view, and reports clicks, touches and the reward to the full-screen presenter's listener.
 */
public class VastVideoView extends FrameLayout {
    public final AdFormat format;
    public final VideoView videoView;
    public ViewGroup endCardContainer;
    public ViewGroup companionContainer;
    public LinearLayout cardView;
    public AdItem adData;
    public ActionCallback rewardVideoListener;
    public AdClickListener mediaViewListener;
    public boolean checkWindowFocus;
    public boolean completed;

    public VastVideoView(Context context, AdFormat format) {
        super(context);
        this.format = format;
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, android.view.Gravity.CENTER));
        View clickLayer = new View(context);
        clickLayer.setOnTouchListener(new SurfaceTouchListener(this));
        clickLayer.setOnClickListener(new ReplayClickListener(this, 0));
        addView(clickLayer, new LayoutParams(-1, -1));
        endCardContainer = new FrameLayout(context);
        endCardContainer.setVisibility(GONE);
        addView(endCardContainer, new LayoutParams(-1, -1));
        companionContainer = new FrameLayout(context);
        addView(companionContainer, new LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        cardView = new LinearLayout(context);
        cardView.setVisibility(GONE);
        addView(cardView, new LayoutParams(-1, -2, android.view.Gravity.BOTTOM));

        videoView.setOnPreparedListener(mp -> {
            if (rewardVideoListener != null) {
                rewardVideoListener.onAdLoaded();
            }
        });
        videoView.setOnCompletionListener(mp -> onPlayComplete());
        videoView.setOnErrorListener((mp, what, extra) -> {
            showEndCard();
            return true;
        });
    }

    public final void setAdData(AdItem adData) {
        this.adData = adData;
        String imageUrl = adData.getCreative() != null ? adData.getCreative().getImageUrl() : null;
        ImageView endCard = new ImageView(getContext());
        endCard.setScaleType(ImageView.ScaleType.FIT_CENTER);
        endCard.setOnClickListener(view -> handleClick(this, "tailnonbutton"));
        endCardContainer.removeAllViews();
        endCardContainer.addView(endCard, new LayoutParams(-1, -1));
        AdManager.getInstance().loadImage(getContext(), imageUrl, endCard);

        bindCard(adData);

        CompanionView companionView = new CompanionView(getContext());
        companionView.setCompanionViewListener(new CompanionListenerAdapter(this));
        companionView.setOnClickListener(new CompanionClickListener(companionView));
        companionContainer.removeAllViews();
        companionContainer.addView(companionView);

        if (!android.text.TextUtils.isEmpty(adData.adUrl)) {
            videoView.setVideoPath(adData.adUrl);
        } else if (adData.getVideo() != null) {
            videoView.setVideoPath(adData.getVideo().getUrl());
        } else {
            showEndCard();
        }
    }

    /** The info card over the video: the ad title (a "cardnonbutton" click) and its call-to-action ("cardbutton"). */
    private void bindCard(AdItem adData) {
        if (adData.getAdInfo() == null) {
            return;
        }
        cardView.removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(adData.getAdInfo().title);
        CardClickListener cardClickListener = new CardClickListener(this);
        title.setOnClickListener(cardClickListener::onClick);
        cardView.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView button = new TextView(getContext());
        button.setText(adData.getAdInfo().buttonText);
        CardProgressListener progressListener = new CardProgressListener(this);
        button.setOnClickListener(view -> progressListener.onSelected(completed, false));
        cardView.addView(button, new LinearLayout.LayoutParams(-2, -2));
        cardView.setVisibility(VISIBLE);
    }

    public final void setRewardVideoListener(ActionCallback listener) {
        rewardVideoListener = listener;
        mediaViewListener = (source, ready, isFull) -> listener.onAction(source, ready, isFull);
    }

    public final void setCheckWindowFocus(boolean check) {
        checkWindowFocus = check;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!checkWindowFocus || completed) {
            return;
        }
        if (hasWindowFocus) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    public final void startPlayback() {
        endCardContainer.setVisibility(GONE);
        videoView.start();
    }

    /** The skip/close button may show: always for non-rewarded formats, after completion for rewarded ones. */
    public final boolean getAdFormat() {
        return completed || (format != AdFormat.REWARDED_AD && format != AdFormat.REWARDED_INTERSTITIAL);
    }

    public final void handleTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && rewardVideoListener != null) {
            rewardVideoListener.onTouchPosition(view, (int) event.getRawX(), (int) event.getRawY());
        }
    }

    public final void handleCardClick() {
        handleClick(this, "cardnonbutton");
    }

    public final void destroy() {
        videoView.stopPlayback();
        rewardVideoListener = null;
        mediaViewListener = null;
    }

    private void onPlayComplete() {
        completed = true;
        showEndCard();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdRewarded();
            rewardVideoListener.onComplete();
        }
    }

    private void showEndCard() {
        if (endCardContainer != null) {
            endCardContainer.setVisibility(VISIBLE);
        }
    }

    /** Replays the video from the start (replay button). */
    public static void onViewClick(VastVideoView view, View clicked) {
        view.completed = false;
        view.videoView.seekTo(0);
        view.startPlayback();
    }

    public static void handleClick(VastVideoView view, String source) {
        if (view.mediaViewListener != null) {
            view.mediaViewListener.onAdClick(source, view.completed, false);
        }
    }

    public static void onCloseClick(VastVideoView view, View clicked) {
        view.videoView.stopPlayback();
        if (view.rewardVideoListener != null) {
            view.rewardVideoListener.onFinish();
        }
    }
}
