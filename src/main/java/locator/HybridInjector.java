package locator;

import android.app.Activity;

import inject.HybridInjectInterface;
import inject.HybridReuse;

/**
 * Where the host app sets the hooks that the hybrid pages call; a hook not set is null.
 */
public class HybridInjector {

    /** Told when a hybrid page comes to the front, with the page's portal. */
    public interface PageTracker {
        void onPageResume(String portal, Activity activity);
    }

    private static HybridInjectInterface sInjectInterface;
    private static HybridReuse sReuseHandler;
    private static PageTracker sPageTracker;

    public static HybridInjectInterface getInjectInterface() {
        return sInjectInterface;
    }

    public static void setInjectInterface(HybridInjectInterface injectInterface) {
        sInjectInterface = injectInterface;
    }

    public static HybridReuse getReuseHandler() {
        return sReuseHandler;
    }

    public static void setReuseHandler(HybridReuse reuseHandler) {
        sReuseHandler = reuseHandler;
    }

    public static PageTracker getPageTracker() {
        return sPageTracker;
    }

    public static void setPageTracker(PageTracker pageTracker) {
        sPageTracker = pageTracker;
    }
}
