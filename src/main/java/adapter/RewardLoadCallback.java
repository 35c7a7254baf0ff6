/*
 * Passes a rewarded-ad load result to the adapter's load listener. Success becomes
 * onAdCacheLoaded, and failure becomes onAdLoadError with the error code as a string; nothing
 * happens while the listener is null.
 */
package adapter;

import com.ad.sanadapter.SanAdRewardAdapter;
import com.brivatix.ads.AdError;

import api.AdLoadListener;
import model.LoadResult;

public class RewardLoadCallback implements AdLoadListener {

    public final SanAdRewardAdapter adapter;

    public RewardLoadCallback(SanAdRewardAdapter adapter) {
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
