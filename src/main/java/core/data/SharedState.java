/*
 * Holds one static Config shared across the program; it stays null until something assigns it.
 */
package core.data;

import store.Config;

public class SharedState {
    public static Config config;
}
