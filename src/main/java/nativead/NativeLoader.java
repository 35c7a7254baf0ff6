package nativead;

import android.content.Context;

import com.brivatix.ads.AdError;

import ads.loader.AdLoader;
import core.AdInfo;

/** Loads the Mads native ads of one spot; the loaded ad or the error is told to the listener. */
public class NativeLoader extends AdLoader {
    public NativeLoadListener listener;

    public NativeLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void onLoadError(AdError error) {
        if (listener != null) {
            listener.onDataError(error);
        }
    }

    @Override
    public void onLoadSuccess() {
        if (listener != null) {
            listener.onDataLoaded(getFirstItem());
        }
    }
}
