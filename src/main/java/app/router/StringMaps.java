/*
 * Holds two shared static string-to-string maps that any thread can use without extra locking.
 */
package app.router;

import java.util.concurrent.ConcurrentHashMap;

public class StringMaps {
    public static ConcurrentHashMap<String, String> stringMap = new ConcurrentHashMap<String, String>();
    public static ConcurrentHashMap<String, String> stringMapCopy = new ConcurrentHashMap<String, String>();
}
