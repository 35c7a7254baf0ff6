package playerui;

/** The video view's side of an ad video: player state changes and progress. */
public interface VideoViewCallback {

    void onPreparing();

    void onPrepared();

    void onStarted();

    void onPaused();

    void onStopped();

    void onCompleted();

    void onError(String reason);

    void onBufferingUpdate(int percent);

    void onProgress(int duration, int position);

    void onProgressIdle();
}
