/*
 * Passes a banner load result to the adapter's load listener. Success becomes onAdCacheLoaded, and
 * failure becomes onAdLoadError with the numeric error code turned into a string; nothing happens
 * while no listener is set.
 */
package adapter;

import com.ad.sanadapter.SanBannerAdapter;
import com.brivatix.ads.AdError;

import api.AdLoadListener;
import model.LoadResult;

public class BannerLoadCallback implements AdLoadListener {
    public final SanBannerAdapter adapter;

    public BannerLoadCallback(SanBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        if (adapter.mLoadListener != null){
            adapter.mLoadListener.onAdCacheLoaded();
        }

    }

    @Override
    public void onLoadFailed(AdError error) {
        if (adapter.mLoadListener != null){
            adapter.mLoadListener.onAdLoadError(""+error.getErrorCode(), error.getErrorMessage());
        }
    }
}
