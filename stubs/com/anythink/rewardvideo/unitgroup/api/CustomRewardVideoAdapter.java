// Stand-in for the TopOn/AnyThink SDK class com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

/** A custom network's rewarded video adapter. */
public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    public CustomRewardedVideoEventListener mImpressionListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);
}
