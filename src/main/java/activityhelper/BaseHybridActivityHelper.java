package activityhelper;

import androidx.fragment.app.Fragment;

import contract.HybridActivityHelper;

/**
 * The page helper's part that JS APIs reach: the fragment that keeps a pending call's callback name
 * in its arguments until the started activity's result comes back.
 */
public abstract class BaseHybridActivityHelper implements HybridActivityHelper {
    public Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }
}
