/*
 * LayerEvent variant that adds nothing; parsing, checking and formatting all come from LayerEvent.
 */
package app.ad.event;

public final class FinalEvent extends LayerEvent {
    public FinalEvent(EventInit eventInit) {
        super(eventInit);
    }
}
