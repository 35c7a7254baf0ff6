/*
 * Queued task that runs syncData on the held ConfigCache with the application context, its scene
 * and force flag; the name goes to MainTask's constructor.
 */
package cloud;

import task.MainTask;

import ad.sdk.support.AppContext;

public final class SyncTask extends MainTask {
    public final ConfigCache manager;
    public final String scene;
    public final boolean force;

    @Override
    public final void execute() {
        manager.syncData(AppContext.context, this.scene, this.force);
    }

    public SyncTask(ConfigCache cachemanager, String name, String scene, boolean force) {
        super(name);
        this.manager = cachemanager;
        this.scene = scene;
        this.force = force;
    }
}
