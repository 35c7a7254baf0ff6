package com.brivatix.utils;

import java.util.UUID;

/** New unique ids for the SDK's records. */
public class IdUtils {

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
