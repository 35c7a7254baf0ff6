package san.vast;

import android.content.Context;
import android.text.TextUtils;

import model.AdItem;
import san.av.b_2;
import san.av.getAdFormat;

/** Loads the VAST of an ad (through {@link VastDownloader}) and fills the ad from it. */
public class VastLoader {
    // branch counters read and written by AdLoader
    public static int opCounter;
    public static int opIndex;

    /** Result of loading the VAST into an ad. */
    public interface Listener {
        void onSuccess();

        void onError(String message);
    }

    /** Receives the parsed VAST, or null when there is none. */
    public interface VastLoadListener {
        void onVastLoaded(getAdFormat vast);
    }

    private final Context context;

    public VastLoader(Context context) {
        this.context = context;
    }

    /** Parses the VAST (XML text or URL) and hands it to the listener. */
    public void load(String vast, final VastLoadListener listener, String extra, Context context) {
        new VastDownloader(context).load(vast, new b_2.b_3() {
            @Override
            public void a(getAdFormat format) {
                listener.onVastLoaded(format);
            }
        }, extra, context);
    }

    /** Loads the VAST at url, applies it to the ad and tells the listener. */
    public static void load(Context context, final AdItem item, String url, final Listener listener) {
        VastDownloader downloader = new VastDownloader(context);
        downloader.setAdId(item.getAdId());
        downloader.setPlacementId(item.getPlacementId());
        downloader.setCreativeId(item.getCreativeId());
        downloader.load(url, new b_2.b_3() {
            @Override
            public void a(getAdFormat format) {
                if (format == null || TextUtils.isEmpty(format.setAdSize())) {
                    listener.onError("No Vast Content");
                    return;
                }
                item.applyVast(format);
                listener.onSuccess();
            }
        }, "", context);
    }
}
