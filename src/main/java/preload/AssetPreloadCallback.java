package preload;

import ads.loader.AdLoader;
import model.AdItem;
import task.AdLoadTask;

/** Loads the ad once its creative is cached ("load ad after cache creative" in AdLoader). */
public final class AssetPreloadCallback extends AdLoadTask {
    public final AdItem item;

    public AssetPreloadCallback(AdLoader loader, AdItem item) {
        super(loader);
        this.item = item;
    }

    @Override
    public void onReady() {
        ((AdLoader) loader).loadAd(item);
    }
}
