package san.action;

/** Kind of ad tracking URL being reported. */
public enum ActionType {
    CLICK,
    VIDEO
}
