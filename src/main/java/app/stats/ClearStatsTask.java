/*
 * Deletes a store's stats file after prepareFile resolves its path, holding the store's name as
 * the lock, the same lock the restore task takes.
 */
package app.stats;

import task.TaskExecutor;

public class ClearStatsTask extends TaskExecutor.Task {
    public final StatsStore owner;


    public ClearStatsTask(StatsStore statsStore, String str) {
        super(str);
        this.owner = statsStore;
    }

    @Override
    public void execute() {
        synchronized (this.owner.name) {
            StatsStore.prepareFile(this.owner);
            if (this.owner.statsFile.exists()) {
                this.owner.statsFile.delete();
            }
        }
    }


}
