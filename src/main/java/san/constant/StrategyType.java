package san.constant;

/** The preload strategies of a placement in an ADVANCE request: offline ads, cached ads. */
public enum StrategyType {
    OFFLINE("offline"),
    CACHE("cache");

    private final String value;

    StrategyType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
