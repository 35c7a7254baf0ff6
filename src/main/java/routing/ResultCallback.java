package routing;

/** The callback that RouterFragmentV4 keeps for an activity-for-result request; no member of it is called. */
public interface ResultCallback {
}
