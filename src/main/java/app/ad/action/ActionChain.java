package app.ad.action;

import android.content.Context;
import android.util.Pair;

import ad.sdk.support.AdRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of click-action handlers; the first handler that accepts the ad performs the action.
 */
public final class ActionChain {
    public List<ActionHandler> handlers;

    public ActionChain(Builder builder) {
        this.handlers = builder.handlers;
    }

    public interface ChainListener {
        void onResult(boolean success, String result);
    }

    public void handle(Context context, ActionParam param, ChainListener listener) {
        ActionResult result = new ActionResult(new ActionResult.Builder(false));
        if (handlers != null) {
            Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(context);
            boolean networkAvailable = networkState.first || networkState.second;
            for (ActionHandler handler : handlers) {
                if (handler.shouldTryHandlingAction(param.ad, param.position)) {
                    result = networkAvailable
                            ? handler.performAction(context, param.ad, null, param)
                            : handler.performActionWhenOffline(context, param.ad, null, param);
                    break;
                }
            }
        }
        if (listener != null) {
            listener.onResult(result.handled, null);
        }
    }

    public static final class Builder {
        public List<ActionHandler> handlers;

        public Builder setHandlers(List<ActionHandler> handlers) {
            this.handlers = handlers;
            return this;
        }

        public Builder add(ActionHandler handler) {
            if (handlers == null) {
                handlers = new ArrayList<>();
            }
            handlers.add(handler);
            return this;
        }
    }
}
