package com.melrora.tools.core.lang;

/** Kinds of local content; toString gives the lower-case name that intents and pages carry. */
public enum ContentType {
    VIDEO("video"),
    PHOTO("photo"),
    MUSIC("music"),
    APP("app"),
    FILE("file");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
