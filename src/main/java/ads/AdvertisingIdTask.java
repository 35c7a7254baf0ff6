/*
 * Runnable that reads two string values from the stored context and hands each non-empty one to
 * the reporter, under the key "gaid" as text and under "lat" as a boolean, then calls set(false)
 * on the reporter's b field once it has finished.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.b_2;
import com.ironsource.environment.h;

public final class AdvertisingIdTask implements Runnable {
    public b_2 reporter;
    public Context context;

    public AdvertisingIdTask(b_2 reporter, Context context) {
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            Context context = this.context;
            // A null context skips both lookups but still reaches the final set(false).
            if (context != null) {

                String adid = h.C(context);
                if (!TextUtils.isEmpty(adid)) {
                    reporter.b("gaid", adid);
                }

                String isLAT = h.D(context);
                if (!TextUtils.isEmpty(isLAT)) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so any
                    // other non-empty text is reported as false.
                    reporter.b("lat", Boolean.parseBoolean(isLAT));
                }
            }
        } catch (Exception ignored) {
        }

        // This sits after the try/catch, so it runs even when either lookup throws, and the
        // exception itself is dropped.
        reporter.b.set(false);
    }
}
