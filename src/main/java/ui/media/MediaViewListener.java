package ui.media;

/** Events of an ad media view for its owner. */
public interface MediaViewListener {
    void onPlayPause();

    void onComplete();
}
