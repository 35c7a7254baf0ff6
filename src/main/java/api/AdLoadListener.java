package api;

import com.brivatix.ads.AdError;

import model.LoadResult;

/** Load callbacks of a SAN ad object (interstitial, rewarded, banner): loaded, or failed with an error. */
public interface AdLoadListener {
    void onLoaded(LoadResult loadResult);

    void onLoadFailed(AdError error);
}
