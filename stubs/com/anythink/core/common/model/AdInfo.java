// Stand-in for the TopOn/AnyThink SDK model com.anythink.core.common.model.AdInfo.
package com.anythink.core.common.model;

/** An ad as the SDK's cache holds it (passed through the app's ResultCallback only). */
public class AdInfo {
}
