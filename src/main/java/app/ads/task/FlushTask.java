/*
 * When run, prepares the given AdInfo and then saves it to the AdDatabase singleton.
 */
package app.ads.task;

import task.MainTask;

import adinfo.AdInfo;

import ad.sdk.support.AppContext;

import database.AdDatabase;

public final class FlushTask extends MainTask {
    public final AdInfo request;

    @Override
    public final void execute() throws Exception {
        request.prepare();
        AdDatabase.getInstance(AppContext.context).save(request);
    }

    public FlushTask(AdInfo info) {
        request = info;
    }
}
