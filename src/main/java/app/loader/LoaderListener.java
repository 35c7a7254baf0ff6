package app.loader;

import com.brivatix.ads.AdError;

import adapter.AdHolder;
import adapter.AdListener;
import core.AdInfo;
import task.TaskExecutor;

/**
 * The waterfall's own listener of its networks' ads: marks the spot loaded or failed, keeps a loaded ad for
 * the placement and hands each answer to {@link BaseAdLoader#onResult} off the reporting thread; a failure
 * of the whole load goes to the loader's result listener.
 */
public class LoaderListener implements AdListener {
    public final BaseAdLoader loader;

    public LoaderListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(final AdHolder ad) {
        if (ad.adInfo != null && !ad.adInfo.isLoaded()) {
            ad.adInfo.setStatus(2);
        }
        AdLoaderManager.getInstance().putAd(loader.placementId, ad);
        TaskExecutor.getInstance().submit(() -> BaseAdLoader.onResult(loader, ad, null), 2);
    }

    @Override
    public void onLoadFailed(AdError error) {
        if (loader.fallbackListener != null && !loader.ready.get()) {
            TaskExecutor.getInstance().submit(new LoadResultTask(loader, null, error), 2);
        }
    }

    @Override
    public void onSpotFailed(AdInfo info, final AdError error) {
        if (info != null) {
            info.error = error;
            if (!info.isFinished()) {
                info.setStatus(3);
            }
        }
        TaskExecutor.getInstance().submit(() -> BaseAdLoader.onResult(loader, null, error), 2);
    }
}
