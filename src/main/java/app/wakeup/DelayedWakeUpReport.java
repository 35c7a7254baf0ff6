/*
 * Runnable that, when run, records a launch wake-up through WakeUpStats.recordLaunchWakeUp, using
 * the context, portal and cause captured at construction.
 */
package app.wakeup;

import android.content.Context;

public class DelayedWakeUpReport implements Runnable
{
    public final Context context;
    public final String portal;
    public final String cause;

    public DelayedWakeUpReport(Context context, String portal, String cause)
    {
        this.context = context;
        this.portal = portal;
        this.cause = cause;
    }

    @Override
    public void run()
    {
        WakeUpStats.recordLaunchWakeUp(context, portal, cause);
    }
}
