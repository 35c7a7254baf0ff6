package app.config;

/**
 * Provides a string value.
 */
public interface ValueProvider {
    /**
     * @return value string.
     */
    String getValue();
}
