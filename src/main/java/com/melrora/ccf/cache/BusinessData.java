package com.melrora.ccf.cache;

import java.util.concurrent.ConcurrentHashMap;

/** The config values of the loaded cache parts by key, as the readers of the cloud config get them. */
public class BusinessData extends ConcurrentHashMap<String, Object> {
}
