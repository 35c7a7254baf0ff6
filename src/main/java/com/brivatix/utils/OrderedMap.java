package com.brivatix.utils;

import java.util.LinkedHashMap;

/** A map keyed by placement id that keeps the order in which the entries were put (the preload strategies of AdRequestBuilder). */
public class OrderedMap<V> extends LinkedHashMap<String, V> {
}
