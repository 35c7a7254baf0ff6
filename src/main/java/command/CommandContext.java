package command;

import java.util.HashMap;
import java.util.Map;

/** One command being handled: its id, when handling started, its metadata and its parameters. */
public class CommandContext {
    public String cmdId;
    public long startTime;
    public String metadata;
    public final Map<String, String> params = new HashMap<>();

    public int getInt(String key, int defaultValue) {
        String value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
