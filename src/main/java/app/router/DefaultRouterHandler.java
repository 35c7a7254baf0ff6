package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import logging.Logger;
import request.RouterRequest;

/**
 * Starts the intent's activity, for a result when a request code is given and the context is an activity.
 */
public class DefaultRouterHandler implements RouterHandler {
    public static final DefaultRouterHandler instance = new DefaultRouterHandler();

    @Override
    public int tryLaunch(RouterRequest request, Intent intent, Context context, Integer requestCode, boolean internal) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return 404;
        }
        try {
            if (requestCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return 200;
        } catch (Exception e) {
            Logger.warn("Router", (internal ? "internal " : "") + "launch failed: " + e);
            return 500;
        }
    }
}
