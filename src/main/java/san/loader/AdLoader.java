package san.loader;

import app.ad.load.LoadError;
import app.ad.load.LoadListener;

/** The loader side of a VAST media precache: its listener hears the cached file's path or the load error. */
public final class AdLoader {
    public interface ActionListener extends LoadListener {
        void onLoaded(String path);

        void onFailed(LoadError error);
    }
}
