/*
 * Handles the result of a URL report for one ad: it notifies the task hook on every result, and on
 * success saves the ad's track status list to the cache store when that list has entries.
 */
package app.ad.action;

import model.AdItem;
import ads.cache.CacheStore;
import ads.cache.MadsAdDatabase;
import ads.worker.UrlReporter;

/**
 * 任务回调
 *
 */
public final class TaskCallback implements UrlReporter.ResultCallback
{
    public final AdItem mAd;

    public TaskCallback(AdItem ad)
    {
        mAd = ad;
    }

    @Override
    public void onResult(boolean success)
    {
        // The hook runs for success and failure alike, and before any cache write.
        com.brivatix.utils.TaskHooks.onTaskResult();
        if (success)
        {
            mAd.getCreativeId();

            mAd.getAdId();
            MadsAdDatabase.getInstance();
            // 仅在存在待更新的追踪状态时写入缓存
            if (mAd.getTrackStatusList() != null && mAd.getTrackStatusList().size() != 0)
            {
                CacheStore.getInstance().updateTrackStatusList(mAd, mAd.getTrackStatusList());
            }
        }
    }
}
