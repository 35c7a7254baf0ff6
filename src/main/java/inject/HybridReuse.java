package inject;

import android.app.Activity;

/**
 * Brings back the hybrid page that an ongoing notification stands for, from the proxy activity.
 */
public interface HybridReuse {
    void reuse(Activity activity);
}
