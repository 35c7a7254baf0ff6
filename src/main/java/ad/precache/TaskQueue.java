/*
 * A FIFO of pending DownloadTasks feeding a bounded set of active ones. enqueue appends to
 * pending, dispatch promotes the head while fewer than concurrencyLimit tasks are active, and
 * finish frees the slot. remove only withdraws a task that has not started. Each list is guarded
 * by its own monitor.
 */
package ad.precache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import download.DownloadTask;
import download.TaskStore;

public final class TaskQueue implements TaskStore {
    public final LinkedList<DownloadTask> pendingTasks = new LinkedList<>();
    public final LinkedList<DownloadTask> activeTasks = new LinkedList<>();
    public int concurrencyLimit;

    public TaskQueue() {
        this(1);
    }

    public TaskQueue(int maxRunningCount) {
        this.concurrencyLimit = maxRunningCount;
    }

    @Override
    public final void enqueue(DownloadTask dt) {
        synchronized (pendingTasks) {
            pendingTasks.add(dt);
        }
    }

    @Override
    public final Collection<DownloadTask> dispatch() {
        Collection<DownloadTask> tasksToDispatch = null;

        synchronized (pendingTasks) {
            // dispatch is the only method holding both locks, always pending before active; new
            // code needing both must take them in the same order to avoid deadlock.
            synchronized (activeTasks) {

                if (pendingTasks.size() == 0 || activeTasks.size() >= concurrencyLimit) {
                    return null;
                }
                // At most one task moves per call. With limit 2 and one active, one pending task
                // starts, and the next call returns null until finish runs.
                tasksToDispatch = new ArrayList<>();
                DownloadTask active = pendingTasks.remove();
                tasksToDispatch.add(active);

                activeTasks.addAll(tasksToDispatch);
            }

        }

        return tasksToDispatch;
    }

    @Override
    public final DownloadTask findByName(String name) {
        if (name == null) {
            return null;
        }

        // Matching is case-insensitive and checks pending before active.
        synchronized (pendingTasks) {
            for (DownloadTask dt : pendingTasks) {
                if (name.equalsIgnoreCase(dt.name)) {
                    return dt;
                }
            }
        }

        synchronized (activeTasks) {
            for (DownloadTask dt : activeTasks) {
                if (name.equalsIgnoreCase(dt.name)) {
                    return dt;
                }
            }

        }
        return null;
    }

    @Override
    public final void remove(DownloadTask source) {
        synchronized (pendingTasks) {
            // Active tasks are not touched; a started task keeps its slot until finish.
            pendingTasks.remove(source);
        }
    }

    @Override
    public final void finish(DownloadTask dt) {
        synchronized (activeTasks) {
            if (dt != null) {
                dt.reset();
            }

            activeTasks.remove(dt);
        }
    }
}
