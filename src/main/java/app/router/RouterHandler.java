package app.router;

import android.content.Context;
import android.content.Intent;

import request.RouterRequest;

/**
 * Starts the activity of a router request; answers 200 when it started, 404 when none matches, 500 when it failed.
 */
public interface RouterHandler {
    int tryLaunch(RouterRequest request, Intent intent, Context context, Integer requestCode, boolean internal);
}
