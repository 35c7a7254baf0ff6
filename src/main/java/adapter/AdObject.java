package adapter;

import android.content.Context;

import java.util.Map;

import core.AdInfo;

/**
 * One network's ad for one spot. The ad loader creates it by reflection with (Context, spot id), gives it
 * the load listener and calls {@link #load}.
 */
public abstract class AdObject {
    public final Context mContext;
    public final String mSpotId;
    public final Map<String, String> serverExtras;
    public AdInfo adInfo;
    public AdListener adLoadListener;

    public AdObject(Context context, String spotId, Map<String, String> serverExtras) {
        this.mContext = context;
        this.mSpotId = spotId;
        this.serverExtras = serverExtras;
    }

    public void setAdLoadListener(AdListener listener) {
        this.adLoadListener = listener;
    }

    public abstract void load(AdInfo adInfo);
}
