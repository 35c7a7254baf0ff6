/*
 * Contract for a media player that renders into a TextureView. Callers attach a view and the
 * error, size and progress listeners, prepare a URL, and then drive playback with start, pause,
 * resume, seekTo and stop before release. The three listener interfaces declare no methods.
 */
package media.player;

import android.view.TextureView;

public interface PlayerController {

    interface SizeListener {}

    interface ProgressListener {}

    interface ErrorListener {}

    void setTextureView(TextureView view);

    void prepare(String url, int handle);
    void setErrorListener(ErrorListener listener);
    void setSizeListener(SizeListener listener);
    void setProgressListener(ProgressListener listener);

    void start();
    void pause();
    void stop();
    void release();
    void reset();
    void resume();
    boolean isPrepared();

    void seekTo(int position);
    /** Volume 0..100. */
    void setVolume(int volume);
    boolean isPlaying();
    int getCurrentPosition();
    int getDuration();
}
