package contract;

/**
 * The helper that runs a hybrid page (its WebView, JS bridge and stats) for a BaseHybridActivity.
 */
public interface HybridActivityHelper {
}
