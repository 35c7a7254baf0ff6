package playback;

import android.view.TextureView;

/** An ad video player (MediaPlayerWrapper): playback control and its listeners. */
public interface PlayerController {

    interface ErrorListener {
        void onError(String reason);
    }

    interface ProgressListener {
        void onBufferingUpdate(int percent);

        void onDurationChanged(int duration);
    }

    interface SizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    void init();

    void release();

    void pause();

    void play();

    void stop();

    /** Whether playback has completed or the player has ended. */
    boolean isActive();

    int getDuration();

    /** Marks that playback is wanted as soon as the player is prepared. */
    void requestPlay();

    void setVideoView(TextureView textureView);

    void setDataSource(String path, int startPosition);

    boolean isPlaying();

    int getCurrentPosition();

    void setSizeListener(SizeListener listener);

    void setErrorListener(ErrorListener listener);

    void setProgressListener(ProgressListener listener);

    /** Volume 0..100. */
    void setVolume(int volume);
}
