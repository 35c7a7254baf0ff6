package mediation;

import com.ad.sanadapter.SanSplashAdapter;
import com.brivatix.ads.AdError;

import api.AdLoadListener;
import model.LoadResult;

/** The SanAd splash's load result, told to TopOn through the adapter's load listener. */
public class SplashLoadListener implements AdLoadListener {
    public final SanSplashAdapter adapter;

    public SplashLoadListener(SanSplashAdapter adapter) {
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
