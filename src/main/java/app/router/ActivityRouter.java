/*
 * Turns router requests into activity launches and fans events out to registered listeners.
 * launchActivity copies optional extras and flags from the request into the intent and first tries
 * a launch restricted to the app's own package. If that does not return 200, and the request does
 * not limit the launch to its own package, it retries without a package.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import request.PackageInfo2;
import request.RouterRequest;

import service.ServiceRegistry;

import java.util.Iterator;
import java.util.Objects;

public class ActivityRouter {
    @NonNull
    public static RouterHandler handler = DefaultRouterHandler.instance;

    public static <T extends PackageInfo2> void dispatch(T event, Class<? extends Listener<T>> listenerClass) {
        // Every listener that getAll returns for the class receives the same event in turn; with
        // no listeners, nothing happens.
        for (Iterator iterator = ServiceRegistry.listenersOf(listenerClass).getAll().iterator(); iterator.hasNext();) {
            Listener listener = (Listener) iterator.next();
            listener.handle(event);
        }
    }

    public static int launchActivity(@NonNull RouterRequest request, @NonNull Intent intent) {
        DefaultRouterHandler router = (DefaultRouterHandler) handler;
        Objects.requireNonNull(router);
        Context context = request.context;

        Bundle extra = request.get(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        if (extra != null) {
            intent.putExtras(extra);
        }

        Integer flags = request.get(Integer.class, "com.sankuai.waimai.router.activity.flags", null);
        if (flags != null) {
            intent.setFlags(flags);
        }

        Integer requestCode = request.get(Integer.class, "com.sankuai.waimai.router.activity.request_code", null);

        // This defaults to false when the request lacks it, so by default a failed in-package
        // launch falls back to any package.
        boolean limitPackage = request.get(Boolean.class, "com.sankuai.waimai.router.activity.limit_package", Boolean.FALSE)
                .booleanValue();
        intent.setPackage(context.getPackageName());
        int status = router.tryLaunch(request, intent, context, requestCode, true);
        // Status 200 counts as success, and any other code triggers the unrestricted retry.
        if (!limitPackage && status != 200) {
            // setPackage(null) clears the restriction on the same intent and returns it, so the
            // extras and flags set above carry into the retry.
            status = router.tryLaunch(request, intent.setPackage(null), context, requestCode, false);
        }
        return status;
    }
}
