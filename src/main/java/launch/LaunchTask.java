package launch;

import android.content.Context;

/** One step of the app's start-up: run() does the work, in the process type that getProcessType() names. */
public abstract class LaunchTask implements Runnable {
    public Context context;

    public abstract int getProcessType();
}
