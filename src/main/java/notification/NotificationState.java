package notification;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app is in the foreground: 1 when one of its processes is, else 0.
 */
public class NotificationState {

    public static int getState(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.startsWith(context.getPackageName())
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
