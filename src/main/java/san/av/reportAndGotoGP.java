package san.av;

/** VAST tracking event names. */
public enum reportAndGotoGP {
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete");

    private final String name;

    reportAndGotoGP(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
