/*
 * Writes an ad's updated show count to the ad database as a task, which ActionUtils.reportAdShown
 * submits. It holds the database singleton's lock so writes from tasks sharing that lock do not
 * interleave. Ads without a campaign ID are skipped, and errors are logged instead of thrown.
 */
package app.ad.action;

import android.text.TextUtils;

import task.MainTask;

import logging.Logger;

import ads.cache.MadsAdDao;
import ads.cache.MadsAdDatabase;

import model.AdItem;

public final class NativeShowCountTask extends MainTask {
    public final AdItem ad;

    public NativeShowCountTask(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public final void execute() throws Exception {
        MadsAdDatabase madsDatabase = MadsAdDatabase.getInstance();
        AdItem ad = this.ad;
        synchronized (madsDatabase) {
            try {
                if (!TextUtils.isEmpty(ad.getCampaignId())) {
                    madsDatabase.db = madsDatabase.getWritableDatabase();
                    MadsAdDao.updateShowCount(ad, madsDatabase.db);
                }
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "update NativeShowCount error", e);
            }
        }
    }
}
