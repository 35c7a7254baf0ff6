package com.brivatix.ads.base;

/** Listener side of a Mads ad: the actions an ad reports to its host. */
public interface IAdListener {

    enum AdAction {
        AD_ACTION_CLICKED,
        AD_ACTION_CLOSED,
        AD_ACTION_COMPLETE,
        AD_ACTION_IMPRESSION,
        AD_ACTION_IMPRESSION_ERROR
    }
}
