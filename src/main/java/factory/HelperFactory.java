package factory;

import com.melrora.hybrid.ui.BaseHybridActivity;
import com.melrora.hybrid.ui.HybridRemoteActivity;

import contract.HybridActivityHelper;
import page.HybridActivityHelperImpl;

/**
 * Makes the page helper of a hybrid activity; a HybridRemoteActivity runs in the web process.
 */
public class HelperFactory {

    public static HybridActivityHelper create(BaseHybridActivity activity) {
        return new HybridActivityHelperImpl(activity, activity instanceof HybridRemoteActivity);
    }
}
