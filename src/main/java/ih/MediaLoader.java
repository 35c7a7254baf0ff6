package ih;

import com.brivatix.ads.MediaView;

import adapter.NativeAdHolder;

/** Fills an ad's MediaView: from the native ad when there is one, else from the creative's image url. */
public class MediaLoader {

    public static void loadMedia(MediaView mediaView, NativeAdHolder adHolder, String url) {
        if (adHolder != null) {
            mediaView.setNativeAdapter(adHolder);
        } else {
            mediaView.loadImage(url);
        }
    }
}
