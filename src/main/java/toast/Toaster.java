package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ad.sdk.support.AppContext;

/** Shows a toast with the application context, on the main thread. */
public class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg, int duration) {
        MAIN.post(() -> Toast.makeText(AppContext.context, msg, duration).show());
    }
}
