/*
 * Tracks an action for an ad unit on a background task. When ActionTracker.track returns false, it
 * saves an EventCounter naming that unit to AdRecordStore.
 */
package app.ads.task;

import task.MainTask;
import task.TaskExecutor;

import java.util.ArrayList;

import san.bp.getMinIntervalToStart;

import ad.sdk.support.AppContext;

import ads.worker.ActionTracker;

import app.report2.AdRecordStore;
import app.report2.EventCounter;

public final class AdTask extends MainTask.ExecutorTask {
    public final String adUnitId;
    public final getMinIntervalToStart minInterval;
    public final String tag;

    @Override
    public final void callback() {
        // A fresh id is made once for each callback and captured by the submitted task, so each
        // callback is tracked under its own id.
        final String adInfoId = com.brivatix.utils.IdUtils.newId();
        TaskExecutor.getInstance().submit(new MainTask("ACTIVE_READ_REPORT") {
            @Override
            public final void execute() throws Exception {
                if (!ActionTracker.track(adUnitId, adInfoId, minInterval, tag)) {
                    EventCounter eventCounter = new EventCounter();
                    ArrayList<String> adInfoIds = new ArrayList<>();
                    // The EventCounter saved here lists only this task's adUnitId.
                    adInfoIds.add(adUnitId);
                    eventCounter.names = adInfoIds;
                    String currentTag = AdTask.this.tag;
                    AdRecordStore.getInstance(AppContext.context).save(eventCounter);
                }
            }
        }, 2);
    }


    public AdTask(String adUnitId, getMinIntervalToStart minInterval, String tag) {
        this.adUnitId = adUnitId;
        this.minInterval = minInterval;
        this.tag = tag;
    }
}
