package ui.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import stats.PlayStats;

/**
 * Base of the in-ad media views: plays the video of {@link #getPlayStats()} in an android VideoView under
 * the subclass's content (cover, progress, sound, error) and tells the subclass each player state.
 */
public abstract class MediaViewBase extends FrameLayout {
    private static final int PROGRESS_INTERVAL_MS = 500;

    public final VideoView videoView;
    public final FrameLayout contentContainer;
    public final View.OnClickListener replayClickListener = view -> replay();
    public final View.OnClickListener soundClickListener = view -> setMuteState(!this.muted);
    public ImageView.ScaleType scaleType;
    public String title;
    public boolean muted;
    public boolean checkWindowFocus;
    public boolean prepared;
    public boolean started;
    public MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (prepared && videoView.isPlaying()) {
                setProgress(videoView.getDuration(), videoView.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public MediaViewBase(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -1, Gravity.CENTER));
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(-1, -1));

        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            prepared = true;
            applyVolume();
            setMaxProgress(mp.getDuration());
            mp.setOnBufferingUpdateListener((player, percent) -> setSecondaryProgress(percent * player.getDuration() / 100));
            onPrepared();
            if (started) {
                play();
            }
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoading();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                updateVisibility();
            }
            return false;
        });
        videoView.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            setProgress(videoView.getDuration(), videoView.getDuration());
            onPlayComplete();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTask);
            prepared = false;
            showError(extra == MediaPlayer.MEDIA_ERROR_IO ? "error_io" : "error_unknown");
            return true;
        });
    }

    public abstract void onResume();

    public abstract void onPlayPause();

    public abstract void updateVisibility();

    public abstract void showLoading();

    public abstract void onPrepared();

    public abstract void setProgress(int duration, int position);

    public abstract void setMaxProgress(int max);

    public abstract void setSecondaryProgress(int secondaryProgress);

    public abstract void setSoundSelected(boolean selected);

    public abstract void showError(String errorCode);

    public abstract void showPreparing();

    public abstract void onPaused();

    public abstract void showCover();

    public abstract void onPlayComplete();

    public abstract PlayStats getPlayStats();

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public final void setTitle(String title) {
        this.title = title;
        setContentDescription(title);
    }

    public final void setCheckWindowFocus(boolean check) {
        checkWindowFocus = check;
    }

    public final void setMuteState(boolean muted) {
        this.muted = muted;
        applyVolume();
        setSoundSelected(muted);
    }

    /** Opens the video source; playback starts once the player is prepared. */
    public final void prepare() {
        started = true;
        String url = getPlayStats().videoUrl;
        if (TextUtils.isEmpty(url)) {
            showError("error_no_source");
            return;
        }
        showPreparing();
        prepared = false;
        mediaPlayer = null;
        videoView.setVideoPath(url);
    }

    public final void startPlayback() {
        if (prepared) {
            started = true;
            play();
        } else {
            prepare();
        }
    }

    private void play() {
        videoView.start();
        updateVisibility();
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void replay() {
        if (prepared) {
            videoView.seekTo(0);
            showPreparing();
            play();
        } else {
            prepare();
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            prepare();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(progressTask);
        videoView.stopPlayback();
        prepared = false;
        mediaPlayer = null;
        started = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!checkWindowFocus || !prepared) {
            return;
        }
        if (hasWindowFocus && !videoView.isPlaying()) {
            play();
            onResume();
        } else if (!hasWindowFocus && videoView.isPlaying()) {
            videoView.pause();
            handler.removeCallbacks(progressTask);
            onPaused();
            onPlayPause();
        }
    }
}
