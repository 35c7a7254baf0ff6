package app.loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adapter.AdHolder;

/** The last loaded ad of each placement, handed out while it is valid (not shown, not expired). */
public class AdLoaderManager {
    private static final AdLoaderManager INSTANCE = new AdLoaderManager();
    private final Map<String, AdHolder> ads = new ConcurrentHashMap<>();

    public static AdLoaderManager getInstance() {
        return INSTANCE;
    }

    public void putAd(String placementId, AdHolder ad) {
        ads.put(placementId, ad);
    }

    public AdHolder getAd(String placementId) {
        AdHolder ad = ads.get(placementId);
        return ad != null && ad.isValid() ? ad : null;
    }
}
