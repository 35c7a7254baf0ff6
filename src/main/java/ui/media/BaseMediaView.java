package ui.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import common.AdManager;
import cr.AdChoiceCallback;
import media.player.PlayerController;
import media.player.PlaylistInfo;
import san.bl.AdVideoController;

/**
 * Base of the native media view (NativeAdView): the ad video in the shared player through an AdVideoController,
 * over it the cover image; tells the subclass each player state.
 */
public abstract class BaseMediaView extends FrameLayout implements AdChoiceCallback {
    private static final int PROGRESS_INTERVAL_MS = 500;

    public final TextureView textureView;
    public final ImageView coverView;
    public final AdVideoController controller = new AdVideoController(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean completed;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            PlayerController player = controller.player;
            if (player == null || !player.isPrepared()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
                return;
            }
            int duration = player.getDuration();
            int position = player.getCurrentPosition();
            onProgressUpdate(duration, position);
            if (player.isPlaying()) {
                if (!started) {
                    started = true;
                    updateCoverVisibility();
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            } else if (duration > 0 && position >= duration) {
                completed = true;
                AdVideoController.reportVideoResult(controller);
                onPlayComplete();
            } else {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public BaseMediaView(Context context) {
        super(context);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(-1, -1, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(-1, -1));
    }

    public abstract PlaylistInfo buildPlaylistInfo();

    public abstract void updateCoverVisibility();

    public abstract void onSelectChanged(boolean selected);

    public abstract void onCoverLoaded(String url);

    public abstract void onProgressUpdate(int totalDuration, int playedDuration);

    public abstract void onPlayResume();

    public abstract void onPlayStart();

    public abstract void onSeek(int pos);

    public abstract void onPlayPause();

    public abstract void onPlayComplete();

    public abstract void onBufferUpdate(int offset);

    public abstract void getName();

    public abstract void onPlayClose();

    public abstract void getErrorCode();

    public abstract void getErrorMessage();

    public final void loadCover(String url) {
        AdManager.getInstance().loadImage(getContext(), url, coverView);
        onCoverLoaded(url);
    }

    /** Plays the video at url in the shared player, from its start. */
    public final void startPlay(String url) {
        controller.adInfo = buildPlaylistInfo();
        controller.sourceUrl = url;
        controller.attachPlayer();
        controller.setVideoView(textureView);
        PlayerController player = controller.player;
        if (player == null) {
            getErrorMessage();
            return;
        }
        player.prepare(url, (int) controller.startPosition);
        if (controller.autoStart) {
            player.resume();
        }
        started = false;
        completed = false;
        onPlayStart();
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public final void pausePlay() {
        handler.removeCallbacks(progressTask);
        controller.onPaused();
        onPlayPause();
    }

    /** Ends the video: reports how much was played, gives the shared player back and tells the subclass. */
    public final void closePlay() {
        handler.removeCallbacks(progressTask);
        if (!completed) {
            AdVideoController.reportVideoResult(controller);
        }
        controller.pause();
        controller.release();
        onPlayClose();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (controller.player != null) {
            closePlay();
        }
        super.onDetachedFromWindow();
    }
}
