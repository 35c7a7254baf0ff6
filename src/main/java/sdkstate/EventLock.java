package sdkstate;

/** Lock class: the app start/exit events are sent to the cloud config one at a time. */
public final class EventLock {
    private EventLock() {
    }
}
