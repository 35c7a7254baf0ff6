package cr;

/** The owner of an ad video controller (san.bl.AdVideoController): the media view that shows the video. */
public interface AdChoiceCallback {
}
