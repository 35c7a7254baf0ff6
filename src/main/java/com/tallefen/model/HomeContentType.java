/*
 * Lists the six kinds that Frame.Content.toHomeContent can resolve an entry to.
 */
package com.tallefen.model;

public enum HomeContentType {
    ICON_APK,
    ICON_WEB,
    ICON_OUTER,
    ICON_AD,

    LIVE_APK,
    LIVE_WEB
}
