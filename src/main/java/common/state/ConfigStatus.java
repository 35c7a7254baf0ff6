/*
 * Holds a numeric status code and an enabled flag as plain public fields.
 */
package common.state;

public class ConfigStatus {
    public int code;
    public boolean enabled;
}
