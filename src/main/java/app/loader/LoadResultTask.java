package app.loader;

import com.brivatix.ads.AdError;

import adapter.AdHolder;
import task.TaskExecutor;

/** Gives a waterfall's answer, the loaded ad or the error, to the loader's result listener on the main thread, once. */
public class LoadResultTask implements Runnable {
    public final BaseAdLoader loader;
    public final AdHolder ad;
    public final AdError error;

    public LoadResultTask(BaseAdLoader loader, AdHolder ad, AdError error) {
        this.loader = loader;
        this.ad = ad;
        this.error = error;
    }

    @Override
    public void run() {
        TaskExecutor.post(() -> {
            adapter.AdListener listener = loader.fallbackListener;
            if (listener == null || !loader.ready.compareAndSet(false, true)) {
                return;
            }
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onLoadFailed(error == null ? AdError.NO_FILL : error);
            }
        });
    }
}
