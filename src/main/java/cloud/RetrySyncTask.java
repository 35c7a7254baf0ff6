/*
 * Queued task that reruns syncData forced with scene BAD_RESP, skipping the cache-age check; a
 * repeat 1005 error is then logged, not retried.
 */
package cloud;

import android.content.Context;

import task.MainTask;

public final class RetrySyncTask extends MainTask {
    public final ConfigCache manager;
    public final Context context;

    @Override
    public final void execute() throws Exception {
        this.manager.syncData(this.context, "BAD_RESP", true);
    }

    public RetrySyncTask(ConfigCache manager, Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }
}
