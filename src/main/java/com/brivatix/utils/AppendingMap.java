/*
 * Keeps insertion order and, instead of replacing, joins a repeated key's new String value onto
 * its old one with "-".
 */
package com.brivatix.utils;

import java.util.LinkedHashMap;

public final class AppendingMap<K> extends LinkedHashMap<K, String> {

    public final String appendValue(K key, String value) {
        String _value = value;
        if (containsKey(key)) {
            String _originValue = get(key);
            // Example: put("a","x") then put("a","y") stores "x-y" and returns the replaced value
            // "x".
            _value = _originValue + "-" + value;
        }
        return super.put(key, _value);
    }

    @Override
    public final String put(K key, String value) {
        return appendValue(key, value);
    }
}
