package app.ad.action;

import android.text.TextUtils;

import task.MainTask;

import logging.Logger;

import db.MadsAdDao;
import db.MadsDatabase;

import model.AdItem;

public final class NativeShowCountTask extends MainTask {
    public final AdItem ad;

    public NativeShowCountTask(AdItem ad) {
        this.ad = ad;
    }

    @Override
    public final void execute() throws Exception {
        MadsDatabase madsDatabase = MadsDatabase.getInstance();
        AdItem ad = this.ad;
        synchronized (madsDatabase) {
            try {
                if (!TextUtils.isEmpty(ad.getCampaignId())) {
                    madsDatabase.writableDb = madsDatabase.getWritableDatabase();
                    MadsAdDao.updateShowCount(ad, madsDatabase.writableDb);
                }
            } catch (Exception e) {
                Logger.error("DB.Mads.Database", "update NativeShowCount error", e);
            }
        }
    }
}
