/*
 * Routes DownloadTasks to one TaskQueue per SourceType, each with its own cap on concurrently
 * active tasks. Caps come from the "source_load_config" JSON common parameter, with built-in
 * defaults. A queue is created lazily the first time its type is used. dispatch polls every queue,
 * so one call starts at most one task per type, and finish must follow each task so active slots
 * free up again.
 */
package ad.precache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import download.DownloadTask;
import download.TaskStore;
import san.model.SourceType;
import ad.sdk.support.AppContext;
import ad.sdk.support.AdRequestHelper;
import ads.worker.AdUtils;

public final class TaskManager implements TaskStore {
    /**
     * Filled lazily by queueFor, so remove or finish on a type never enqueued also creates its
     * queue.
     */
    public Map<SourceType, TaskQueue> queuesByType = new HashMap<SourceType, TaskQueue>();
    public Map<SourceType, Integer> maxCountByType = new HashMap<SourceType, Integer>();

    public TaskManager() {
        maxCountByType.put(SourceType.APP, readMaxCount("max_app_count", 2));
        maxCountByType.put(SourceType.PIC, readMaxCount("max_app_count", 5));
        maxCountByType.put(SourceType.VIDEO, readMaxCount("max_video_count", 2));
    }

    // Reads a count from the "source_load_config" JSON, falling back to the default.
    private static int readMaxCount(String key, int defaultValue) {
        // A missing, empty or unparsable config, or a missing key, yields the default; for example
        // {"max_video_count":3} gives VIDEO a cap of 3 and leaves APP at 2.
        try {
            String config = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
            if (!TextUtils.isEmpty(config)) {
                return new JSONObject(config).optInt(key, defaultValue);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public final TaskQueue queueFor(SourceType type) {
        TaskQueue queue = queuesByType.get(type);
        if (queue == null) {
            Integer max = maxCountByType.get(type);
            if (max == null) { // 默认1个
                queue = new TaskQueue(1);
            } else {
                queue = new TaskQueue(max);
            }

            queuesByType.put(type, queue);
        }

        return queue;
    }


    @Override
    public final void enqueue(final DownloadTask task) {
        // Runs before the type check, so a task later ignored for having a null type still sets
        // this flag.
        AdUtils.setActive(true);

        SourceType type = task.getType();
        if (type != null) {
            TaskQueue queue = queueFor(type);
            queue.enqueue(task);
        }
    }

    @Override
    public final void remove(DownloadTask task) {
        SourceType type = task.getType();
        if (type != null) {
            TaskQueue queue = queueFor(type);
            queue.remove(task);
        }
    }

    @Override
    public final void finish(DownloadTask task) {
        SourceType type = task.getType();
        if (type != null) {
            TaskQueue queue = queueFor(type);
            queue.finish(task);
        }
    }

    @Override
    public final Collection<DownloadTask> dispatch() {
        Collection<DownloadTask> all = new ArrayList<>();

        Collection<TaskQueue> values = queuesByType.values();

        for (TaskQueue store : values) {
            Collection<DownloadTask> dispatch = store.dispatch();
            // TaskQueue returns null rather than an empty collection when nothing can start.
            if (dispatch != null) {
                all.addAll(dispatch);
            }
        }

        return all;
    }

    @Override
    public final DownloadTask findByName(String name) {
        // Queues are searched in HashMap iteration order, so if several types hold the same name,
        // which match comes back is unspecified.
        List<TaskQueue> stores = new ArrayList<>(queuesByType.values());

        for (TaskQueue store : stores) {
            DownloadTask task = store.findByName(name);
            if (task != null) {
                return task;
            }
        }


        return null;
    }
}
