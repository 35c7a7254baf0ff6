/*
 * Writes an ad's status to the ad database as a task. The write runs while holding the database
 * singleton's lock and opens a writable database first. It is skipped for a null ad or one with an
 * empty campaign ID, and any exception is logged rather than rethrown.
 */
package app.ad.action;

import android.text.TextUtils;

import task.MainTask;

import logging.Logger;

import ads.cache.MadsAdDao;
import ads.cache.MadsAdDatabase;

import model.AdItem;

/**
 * 更新数据库中的广告状态
 */
public final class UpdateStatusTask extends MainTask {

    public final AdItem ad;

    public UpdateStatusTask(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public final void execute() throws Exception {
        MadsAdDatabase madsDatabase = MadsAdDatabase.getInstance();
        AdItem ad = this.ad;
        synchronized (madsDatabase) {
            try {
                if (ad != null && !TextUtils.isEmpty(ad.getCampaignId())) {
                    madsDatabase.db = madsDatabase.getWritableDatabase();
                    MadsAdDao.updateStatus(ad, madsDatabase.db);
                }
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "updateStatus error", e);
            }
        }
    }
}
