package san.constant;

/** How an ad already in the local cache was kept, as the ad request reports it in "existed_ad". */
public enum CacheType {
    CPD(0),
    OFFLINE(1),
    BOTTOM(2),
    PRECACHE(3),
    NEW_CACHE(4);

    private final int value;

    CacheType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
