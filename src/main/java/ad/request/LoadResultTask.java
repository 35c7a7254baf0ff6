/*
 * Task whose execute runs the stored ad request with the stored listener, so the outcome arrives
 * through the listener callbacks.
 */
package ad.request;

import task.MainTask;

public final class LoadResultTask extends MainTask {
    public final AdLoaderAdapter request;

    public final AdListener listener;

    public LoadResultTask(AdLoaderAdapter ad, AdListener listener) {
        super();
        this.request = ad;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        request.loadAd(listener);
    }
}
