// Stand-in for the TopOn/AnyThink SDK callback com.anythink.core.api.MediationInitCallback.
package com.anythink.core.api;

/** Told when a custom network has started (the app's network calls none of its methods). */
public interface MediationInitCallback {
}
