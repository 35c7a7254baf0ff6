package inject;

import android.app.Activity;

/**
 * Hooks of the host app into the hybrid pages' lifecycle.
 */
public interface HybridInjectInterface {
    void onActivityCreate(Activity activity);

    void onActivityDestroy(Activity activity);

    // a page opened by a quick start ("qa_start_app") is finishing
    void onQuickStartFinish(Activity activity, String portal);
}
