package san.video;

/** Clicks inside a VAST video view. */
public final class ClickHandler {

    /** Receives a click on the view's info card. */
    public interface Callback {
    }
}
