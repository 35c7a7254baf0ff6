/*
 * The constructor inflates the layout, wires the replay and sound buttons and makes the layout the
 * only child of the inherited content container. Callbacks from the base class then switch which
 * of the cover image, loading spinner, seek bar, error panel and sound icon are visible. setAdData
 * or setLandingPageData fill in the title and cover image. The sound icon follows the creative's
 * showSoundIcon flag and the soundEnabled field. Play/pause and completion events go to the
 * listener set through setMediaViewListener.
 */
package ui.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivatix.R;

import callback.ActionCallback;

import common.AdManager;
import model.AdItem;
import model.LandingPage;
import stats.PlayStats;
import ads.worker.AdUtils;

import java.util.Objects;

//  Media view, including video playback, Background image display, progress display, volume control, etc
public final class MediaView2 extends MediaViewBase {
    public ImageView backgroundView;
    public ProgressBar loadingProgress;
    public ProgressBar seekProgress;
    public ImageView soundView;
    public LinearLayout errorLayout;
    public TextView errorMessageView;
    /**
     * Decides the sound icon wherever it is shown conditionally: in showError, showPreparing,
     * onPlayComplete, and in updateVisibility when the creative hides the icon.
     */
    public boolean soundEnabled;

    /**
     * Set by setAdData and read by updateVisibility and getPlayStats, both of which accept null.
     */
    public AdItem adModel;
    public LandingPage.Data landingPage;
    /**
     * May be null; every call site checks before use.
     */
    public ActionCallback listener;
    public ImageView replayButton;

    public MediaView2(
            @NonNull Context context) {
        super(context);
        // Inflated without a parent so it can be added to contentContainer below.
        View content = FrameLayout.inflate(context, R.layout.san_media_view_layout, null);
        backgroundView = content.findViewById(R.id.iv_background);
        loadingProgress = content.findViewById(R.id.loading_progress);
        seekProgress = content.findViewById(R.id.seek_progress);
        soundView = content.findViewById(R.id.iv_sound);
        errorLayout = content.findViewById(R.id.ll_error_layout);
        replayButton = content.findViewById(R.id.iv_replay_btn);
        errorMessageView = content.findViewById(R.id.tv_error_message);
        replayButton.setOnClickListener(replayClickListener);
        setMuteState(false);
        soundView.setOnClickListener(soundClickListener);
        // Clearing first leaves exactly one content layout in the container.
        contentContainer.removeAllViews();
        contentContainer.addView(content);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPlayPause() {
        if (listener != null) {
            listener.onPlayPause();
        }
    }

    @Override
    public final void updateVisibility() {
        if (backgroundView != null) {
            backgroundView.setVisibility(View.GONE);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
        if (seekProgress != null) {
            seekProgress.setVisibility(VISIBLE);
        }
        if (soundView != null) {
            // If the creative asks to hide the sound icon, it appears only when soundEnabled is
            // set. With no ad or no creative it is always shown.
            if (adModel != null && adModel.getCreative() != null && !adModel.getCreative().showSoundIcon) {
                soundView.setVisibility(soundEnabled ? VISIBLE : GONE);
            } else {
                soundView.setVisibility(VISIBLE);
            }
        }
    }

    public final void setAdData(@NonNull AdItem adModel) {
        this.adModel = adModel;
        // Falls back to the creative's own title when AdUtils yields null or empty text.
        // getCreative() is dereferenced here and below, so the creative must be present.
        String title = AdUtils.getAdTitle(adModel);
        if (TextUtils.isEmpty(title)) {
            title = this.adModel.getCreative().title;
        }
        setTitle(title);
        // The image goes into backgroundView. updateVisibility hides that view during playback,
        // and the preparing, error and completion states show it.
        AdManager.getInstance().loadImage(getContext(), adModel.getCreative().getImageUrl(), backgroundView);
    }

    public final void setLandingPageData(@NonNull LandingPage.Data model) {
        landingPage = model;
        // Shared counters steer the flow: an even step throws, an odd one falls through to the null throw
        int step = LandingPage.Data.flowCounter + 87;
        int state = step % 128;
        LandingPage.Data.flowState = state;
        String title = landingPage.title;
        if (step % 2 == 0) {
            int failure = 39 / 0;
        }
        state += 85;
        LandingPage.Data.flowCounter = state % 128;
        // Example: flowCounter 0 gives step 87, which is odd, so nothing throws. state 87 becomes
        // 172, flowCounter is stored as 44, and since 172 is even the title and cover image are
        // applied.
        if (state % 2 == 0) {
            setTitle(title);
            AdManager.getInstance().loadImage(getContext(), landingPage.imageUrl, backgroundView);
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    @Override
    public final void showLoading() {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPrepared() {

    }

    @Override
    public final void setProgress(int duration, int position) {
        if (seekProgress != null) {
            seekProgress.setProgress(position);
        }
    }

    @Override
    public final void setMaxProgress(int max) {
        if (seekProgress != null) {
            seekProgress.setMax(max);
        }
    }

    @Override
    public final void setSecondaryProgress(int secondaryProgress) {
        if (seekProgress != null) {
            seekProgress.setSecondaryProgress(secondaryProgress);
        }
    }

    @Override
    public final void setSoundSelected(boolean selected) {
        if (soundView != null) {
            soundView.setSelected(selected);
        }
    }

    @Override
    public final void showError(String errorCode) {
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.GONE);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (seekProgress != null) {
            seekProgress.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (soundView != null) {
            soundView.setVisibility(soundEnabled ? VISIBLE : GONE);
        }
        // Defaults to the generic text. The three codes below switch to the network message, and a
        // null code keeps the generic one.
        String errorMessageDesc = getResources().getString(R.string.san_media_player_error_wrong);
        if ("error_io".equals(errorCode)
                || "error_open_failed".equals(errorCode)
                || "error_network".equals(errorCode)) {
            errorMessageDesc = getResources().getString(R.string.san_media_player_network_err_msg);
        }
        errorMessageView.setText(errorMessageDesc);
    }

    @Override
    public final void showPreparing() {
        // While preparing, the cover and spinner are shown and the seek bar is left as it is.
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(VISIBLE);
        }
        if (soundView != null) {
            soundView.setVisibility(soundEnabled ? VISIBLE : GONE);
        }
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void showCover() {
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlayComplete() {
        // Returns to the cover with the seek bar hidden, and notifies the listener only after the
        // views are updated.
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
        if (seekProgress != null) {
            seekProgress.setVisibility(View.GONE);
        }
        if (soundView != null) {
            soundView.setVisibility(soundEnabled ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public final PlayStats getPlayStats() {
        // Returns an empty PlayStats, never null, when there is no ad or no video. Otherwise it
        // copies the ad identifiers and the video properties.
        PlayStats stats = new PlayStats();
        if (adModel != null && adModel.getVideo() != null) {
            stats.adId = adModel.getAdId();
            stats.placementId = adModel.getPlacementId();
            stats.creativeId = adModel.getCreativeId();
            stats.format = adModel.getFormat();

            stats.videoUrl = adModel.getVideo().getUrl();
            stats.duration = adModel.getVideo().getDuration();
            stats.width = adModel.getVideo().getWidth();
            stats.height = adModel.getVideo().getHeight();
            stats.bitrate = adModel.getVideo().getBitrate();
            stats.mimeType = adModel.getVideo().getMimeType();
        }
        return stats;
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        super.setScaleType(scaleType);
        // The cover image uses the same scale type as the base class content.
        backgroundView.setScaleType(scaleType);
    }

    public final void setMediaViewListener(ActionCallback listener) {
        this.listener = listener;
    }
}
