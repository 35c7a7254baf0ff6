package multinative;

import android.content.Context;

import com.brivatix.ads.AdError;

import ads.loader.AdLoader;
import core.AdInfo;

/** Loads several Mads native ads of one spot at once (MadsMultiNativeAd reads them from the items). */
public class MultiNativeLoader extends AdLoader {
    public MultiNativeListener listener;

    public MultiNativeLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void onLoadError(AdError error) {
    }

    @Override
    public void onLoadSuccess() {
    }
}
