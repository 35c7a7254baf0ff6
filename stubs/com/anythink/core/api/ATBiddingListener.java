// Stand-in for the TopOn/AnyThink SDK callback com.anythink.core.api.ATBiddingListener.
package com.anythink.core.api;

/** Takes a custom network's client-side bid. */
public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, Object ad);
}
