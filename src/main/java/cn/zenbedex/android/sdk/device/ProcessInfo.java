package cn.zenbedex.android.sdk.device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Handle on the package-lists module: asks it for the current process name.
 */
public class ProcessInfo extends Task2 {

    public ProcessInfo(Class target) {
        super(target);
    }

    public String getProcessName(Context context) {
        return (String) call("getProcessName", new Class[]{Context.class}, context);
    }

    public String getProcessName(Context context, ActivityManager am) {
        return (String) call("getProcessName", new Class[]{Context.class, ActivityManager.class}, context, am);
    }
}
