package report;

/** Takes one key/value stat of a load (e.g. whether the ad's image was cached). */
public interface EventReporter {
    void report(String key, String value);
}
