package nativead;

import com.brivatix.ads.AdError;

/** Result of a Mads native ad load that failed. */
public interface NativeLoadListener {
    void onDataError(AdError adError);
}
