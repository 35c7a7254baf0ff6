/*
 * Runs an ad click through up to four handler chains and reports progress to an ActionListener.
 * handleClick debounces clicks and guards with running. When a secondary chain is set, it asks
 * that chain's first willing handler to resolve the click URL. If that fails, it falls back to the
 * primary chain through tryHandle, then the fallback chain, then the offline chain. Without a
 * secondary chain it goes straight to tryHandle and the offline chain. Each chain uses only its
 * first handler that accepts the ad, and the network state picks that handler's online or offline
 * action.
 */
package app.ad.action;

import android.content.Context;
import android.util.Pair;

import ad.sdk.support.AdRequestHelper;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * 广告点击调度器，管理点击链执行
 */
public final class ActionDispatcher {
    /**
     * Time of the last accepted click in milliseconds; zero means no click yet, so the first click
     * always passes the one-second debounce.
     */
    public long lastClickTime = 0;
    /**
     * True from an accepted click until a path finishes; while true, further clicks return early.
     */
    public boolean running;
    // Chain configurations
    public ActionChain primaryChain;
    /**
     * When set, handleClick tries it first; its handler resolves the URL asynchronously, and a
     * failed resolution sends the click on to the other chains.
     */
    public ActionChain secondaryChain;
    /**
     * Used only after the secondary chain fails and tryHandle does not handle the ad; a handled
     * result completes with handler type 4.
     */
    public ActionChain fallbackChain;
    /**
     * Last step on both paths; it gets an ActionCallback holding this dispatcher and the listener.
     */
    public ActionChain offlineChain;

    /**
     * Listener for action events
     */
    public interface ActionListener {
        void onStart();
        void onResult(boolean success, String result);
        /**
         * handlerType says which path finished: 1 for the primary chain, 2 for a resolved
         * secondary URL, 4 for the fallback chain.
         */
        void onComplete(boolean success, String packageName, int handlerType);
    }

    /**
     * Create chain for specific action type
     */
    @Nullable
    public static ActionChain chainFor(int actionType) {
        // Null when the registry has no handler for the type; handleClick and tryHandle treat a
        // null chain as absent.
        ActionHandler handler = ActionRegistry.findHandler(actionType);
        if (handler == null) return null;

        ActionChain.Builder builder = new ActionChain.Builder();
        // The resulting chain holds exactly this one handler.
        builder.handlers = Arrays.asList(handler);
        return new ActionChain(builder);
    }

    /**
     * Tries the primary chain synchronously; returns true only when the chosen handler reports the
     * ad handled, and then also clears running and completes with type 1.
     */
    public boolean tryHandle(Context context, ActionParam param, ActionListener listener) {
        // skipCheck bypasses the primary chain entirely; clickAd sets it for type-1 ads not yet
        // clicked.
        if (primaryChain == null || param.skipCheck) return false;

        // The first handler that accepts the ad performs the action
        ActionResult result = new ActionResult(new ActionResult.Builder(false));
        // result starts as not handled, so a null handler list or no accepting handler makes this
        // return false.
        if (primaryChain.handlers != null) {
            Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(context);
            // Either flag of the pair counts as online; the offline action runs only when both are
            // false.
            boolean networkAvailable = networkState.first || networkState.second;
            for (ActionHandler handler : primaryChain.handlers) {
                if (handler.shouldTryHandlingAction(param.ad, param.position)) {
                    result = networkAvailable
                            ? handler.performAction(context, param.ad, null, param)
                            : handler.performActionWhenOffline(context, param.ad, null, param);
                    // Only the first accepting handler acts; later handlers are never asked, even
                    // if its result is not handled.
                    break;
                }
            }
        }

        if (result.handled) {
            running = false;
            if (listener != null) {
                listener.onComplete(true, null, 1);
            }
            return true;
        }
        return false;
    }

    /**
     * Handle ad click event
     */
    public void handleClick(Context context, ActionParam param, ActionListener listener) {
        // Debounce check
        if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) < 1000) {
            // A click within 1000 ms of the last accepted one is dropped; clicks at t and t+400 ms
            // run only once.
            return;
        }
        // Set before the running check, so a click refused because one is still running still
        // restarts the debounce window.
        lastClickTime = System.currentTimeMillis();

        if (running) return;
        running = true;

        // Fires only after both guards pass, so dropped clicks produce no listener events.
        listener.onStart();

        if (secondaryChain != null) {
            ActionChain.ChainListener chainListener = new ActionChain.ChainListener() {
                @Override
                public void onResult(boolean success, String apkUrl) {
                    // A resolved URL ends the click: complete with type 2 and the URL, then report
                    // success.
                    if (success) {
                        running = false;
                        if (listener != null) {
                            listener.onComplete(true, apkUrl, 2);
                            listener.onResult(true, apkUrl);
                        }
                        return;
                    }
                    if (listener != null) {
                        listener.onResult(false, apkUrl);
                    }

                    // After a failure, the primary chain, then the fallback chain, then the
                    // offline chain are tried, stopping once one reports the ad handled.
                    if (!tryHandle(context, param, listener)) {
                        if (fallbackChain != null) {
                            ActionResult result = new ActionResult(new ActionResult.Builder(false));
                            if (fallbackChain.handlers != null) {
                                Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(context);
                                boolean networkAvailable = networkState.first || networkState.second;
                                for (ActionHandler handler : fallbackChain.handlers) {
                                    if (handler.shouldTryHandlingAction(param.ad, param.position)) {
                                        result = networkAvailable
                                                ? handler.performAction(context, param.ad, null, param)
                                                : handler.performActionWhenOffline(context, param.ad, null, param);
                                        break;
                                    }
                                }
                            }
                            if (result.handled) {
                                running = false;
                                if (listener != null) {
                                    listener.onComplete(true, null, 4);
                                }
                                return;
                            }
                        }

                        if (offlineChain != null) {
                            // running stays true on this path; the ActionCallback receives this
                            // dispatcher along with the listener.
                            offlineChain.handle(context, param, new ActionCallback(ActionDispatcher.this, listener));
                        } else {
                            // Nothing is left to try, so only running is cleared and the listener
                            // gets no onComplete.
                            running = false;
                        }
                    }
                }
            };

            // Stays false when the handler list is null or no handler accepts the ad; the failure
            // path then runs at once.
            boolean tried = false;
            if (secondaryChain.handlers != null) {
                Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(context);
                boolean networkAvailable = networkState.first || networkState.second;
                
                for (ActionHandler handler : secondaryChain.handlers) {
                    if (!handler.shouldTryHandlingAction(param.ad, param.position)) {
                        continue;
                    }
                    tried = true;
                    
                    if (networkAvailable) {
                        // chainListener is handed to ResolveCallbackImpl with the handler, context
                        // and param, and handleClick returns before the resolution ends.
                        handler.resolveUrl(param.url, param.extra, 
                            new ResolveCallbackImpl(handler, context, param, chainListener));
                    } else {
                        // Offline, no resolution is tried and the click goes straight to the
                        // failure path.
                        chainListener.onResult(false, null);
                    }
                    break;
                }
            }
            if (!tried) {
                chainListener.onResult(false, null);
            }
            // Returning keeps tryHandle and the offline chain from running a second time, since
            // the failure path already calls them.
            return;
        }

        if (tryHandle(context, param, listener)) return;

        if (offlineChain != null) {
            offlineChain.handle(context, param, new ActionCallback(ActionDispatcher.this, listener));
        } else {
            running = false;
        }
    }

    /**
     * Clears the primary, secondary and offline chains so a caller can install a new set;
     * lastClickTime, running and fallbackChain keep their values.
     */
    public void reset() {
        secondaryChain = primaryChain = offlineChain = null;
    }
}
