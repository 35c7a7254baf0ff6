package mads;

/**
 * The Mads SDK's state counter, as the hybrid toolbar API reads it.
 */
public class MadsConfig {
    public static int state;
}
