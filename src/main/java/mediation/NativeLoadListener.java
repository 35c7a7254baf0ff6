package mediation;

import android.content.Context;

import com.ad.sanadapter.SanNativeAdapter;
import com.brivatix.ads.AdError;

import adapter.SanNativeAd;
import api.AdLoadListener;
import model.LoadResult;

/** The SanAd native's load result, told to TopOn with the loaded ad as TopOn's native ad (SanNativeAd). */
public class NativeLoadListener implements AdLoadListener {
    public final SanNativeAdapter adapter;
    public final Context context;

    public NativeLoadListener(SanNativeAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onLoaded(LoadResult loadResult) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdCacheLoaded(new SanNativeAd(context, adapter.nativeAd));
        }
    }

    @Override
    public void onLoadFailed(AdError error) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdLoadError("" + error.getErrorCode(), error.getErrorMessage());
        }
    }
}
