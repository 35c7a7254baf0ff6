/*
 * LayerEvent whose duration is reset to zero after parsing, so the end-minus-start value from
 * LayerEvent is discarded.
 */
package app.ad.event;

public final class DurationEvent extends LayerEvent {
    public DurationEvent(EventInit eventInit) {
        super(eventInit);
        this.duration = 0L;
    }
}
