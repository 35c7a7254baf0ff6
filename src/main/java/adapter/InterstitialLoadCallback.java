/*
 * Passes an interstitial load result to the adapter's load listener. Success becomes
 * onAdCacheLoaded, and failure becomes onAdLoadError with the error code as a string; nothing
 * happens while the listener is null.
 */
package adapter;

import com.ad.sanadapter.SanAdInterstitialAdapter;
import com.brivatix.ads.AdError;

import api.AdLoadListener;
import model.LoadResult;

public class InterstitialLoadCallback implements AdLoadListener {

    public final SanAdInterstitialAdapter adapter;

    public InterstitialLoadCallback(SanAdInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdCacheLoaded();
        }

    }

    @Override
    public void onLoadFailed(AdError error) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdLoadError("" + error.getErrorCode(), error.getErrorMessage());
        }

    }
}
