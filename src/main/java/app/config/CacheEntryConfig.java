package app.config;

/**
 * @brief 配置项的 value 和 version
 */
public class CacheEntryConfig {
    /**
     * The value of a config entry together with its version.
     */
    public String value;
    public int version;
    public CacheEntryConfig(String value, int version) {
        this.value = value;
        this.version = version;
    }
}
