package routing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import logging.Logger;

/**
 * A route to an activity by path (ServiceLocator.route): its extras and request code; navigate starts it
 * when the host put an activity class under that path.
 */
public class Postcard {
    public final String path;
    public final Class<?> target;
    public final Bundle bundle = new Bundle();
    public int requestCode = -1;

    public Postcard(String path, Class<?> target) {
        this.path = path;
        this.target = target;
    }

    public void navigate(Activity activity) {
        if (target == null || !Activity.class.isAssignableFrom(target)) {
            Logger.warn("Postcard", "no activity for " + path);
            return;
        }
        activity.startActivityForResult(new Intent(activity, target).putExtras(bundle), requestCode);
    }
}
