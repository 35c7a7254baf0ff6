package ui.media;

/** Click inside a video ad view: where it came from ("video", "cardbutton", ...) and the play state. */
public interface AdClickListener {
    void onAdClick(String source, boolean completed, boolean skipped);
}
