package nativead;

import com.brivatix.ads.AdError;

/** Result of a Mads native ad load: the loaded ad, or the error. */
public interface NativeLoadListener {
    void onDataError(AdError adError);

    void onDataLoaded(model.AdItem adItem);
}
