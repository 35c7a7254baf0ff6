// Stand-in for the TopOn/AnyThink SDK class com.anythink.core.api.ATAdInfo.
package com.anythink.core.api;

/** Facts about a shown ad, handed to the ad callbacks (the app reads none of them). */
public class ATAdInfo {
}
