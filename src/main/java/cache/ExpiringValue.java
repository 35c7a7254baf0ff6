package cache;

/** A value kept for a while: expired once duration ms have passed since timestamp. */
public class ExpiringValue {
    public Object value;
    public int mode;
    public long timestamp;
    public long duration;

    public ExpiringValue(Object value, boolean sliding, long duration) {
        this.value = value;
        this.mode = sliding ? 1 : 2;
        this.timestamp = System.currentTimeMillis();
        this.duration = duration;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > duration;
    }

    /** The value; a sliding entry (mode 1) starts its period again when read. */
    public Object get() {
        if (mode == 1) {
            timestamp = System.currentTimeMillis();
        }
        return value;
    }
}
