/*
 * Singleton that holds the DSP database DAO, cached DSP records and today's show records (both
 * keyed by resource id), and hands each database-backed step to TaskExecutor. initDao opens the
 * database once and schedules DspInitTask to fill the caches. loadDspData submits a DspLoadTask
 * that reads and updates the same caches and the shared data/showData fields, then answers through
 * ShowCallback. setShowLimits submits a DspUpdateTask with the day and hour caps.
 */
package dsp;

import android.text.TextUtils;
import android.util.Log;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspDataBase;
import com.ad.dataroom.DspShowData;

import java.util.HashMap;
import java.util.List;

import ad.sdk.support.AppContext;
import task.TaskExecutor;

public class DspDataHelper {
    private static final String TAG = "DspDataHelp";

    public List<DspData> dataList;
    public List<DspShowData> showDataList;
    public DspDao dao;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance, and only one instance is ever created.
     */
    public volatile static DspDataHelper instance;
    public HashMap<String, DspShowData> showDataMap = new HashMap<>();
    public HashMap<String, DspData> dataMap = new HashMap<>();
    /**
     * data and showData are scratch fields that each DspLoadTask overwrites with the records for
     * the resource it is checking, so every load task shares them.
     */
    public DspData data;
    public DspShowData showData;
    public static DspDataHelper getInstance() {
        if (instance == null) {
            synchronized (DspDataHelper.class) {
                if (instance == null) {
                    instance = new DspDataHelper();
                }
            }
        }
        return instance;
    }
    /**
    * Description  初始化dao
    */
    public void initDao(final String dbName) {
        // Locking on the class makes concurrent callers open the database once. Because a non-null
        // dao skips the body, the dbName of the first successful call is the one kept.
        synchronized (DspDataHelper.class) {
            if (dao == null) {
                Log.d(TAG, "initDao----->");
                    dao = DspDataBase.getDatabase(AppContext.context, dbName).getDao();
                    Log.d(TAG, "initDao---mDspDao-->" + dao);
                    if (dao != null) {
                        // The init task is scheduled only when a DAO was obtained; otherwise the
                        // caches stay empty and load tasks read straight from the DAO.
                        TaskExecutor.schedule(new DspInitTask(this), (long) 0, (long) 0); // 初始化数据和hashmap
                    }
            }
        }
    }

    /**
     * 判断是否允许加载DSP广告，异步判断逻辑
     * 次数限制传入 null 默认不拦截，就是可展示
     * 1、判断展示天的次数是否超过限制或小时次数超限 ，
     * 2、间隔时间是否满足，
     * 3、以上都满足才显示
     */
    public synchronized void loadDspData(String resourceId, Integer dayLimit, Integer hourLimit, Integer intervalMinutes, ShowCallback callback) {
        // A null or empty id returns without invoking the callback, so the caller receives no
        // result at all.
        if (TextUtils.isEmpty(resourceId)) {
            return;
        }
        TaskExecutor.submit(new DspLoadTask(this, resourceId, callback, dayLimit, hourLimit, intervalMinutes));
    }

    /**
     * 检查间隔时间是否满足要求
     */
    public final boolean isIntervalPassed(long lastShowTime, Integer intervalMinutes) {
        if (intervalMinutes == null) {
            return true;
        }
        // The comparison is strictly greater-than. With intervalMinutes 5 the limit is 300000 ms:
        // a show 299999 ms ago gives false, and one 300001 ms ago gives true.
        return (System.currentTimeMillis() - lastShowTime) > (intervalMinutes * 60 * 1000);
    }

    /**
     * 设置当天和每小时的展示次数限制，默认不限制
     *
     * @param resourceId 资源位ID
     * @param dayLimit   当天展示次数限制
     * @param hourLimit  每小时展示次数限制
     */
    public synchronized void setShowLimits(String resourceId, Integer dayLimit, Integer hourLimit) {
        // This returns silently until initDao has set the DAO.
        if (dao == null || TextUtils.isEmpty(resourceId)) {
            return;
        }
        // 如果没有设置则默认设置为99999次
        if (dayLimit == null){
            // A null cap becomes 99999, which works as no practical limit. The last argument to
            // DspUpdateTask is always 0 here.
            dayLimit = 99999;
        }
        if (hourLimit == null){
            hourLimit =  99999;
        }
        TaskExecutor.submit(new DspUpdateTask(this, resourceId, dayLimit, hourLimit, 0));
    }

    /**
     * DspLoadTask calls this at most once per request, with true when the ad may be shown.
     */
    public interface ShowCallback {
        void onResult(boolean isShow);
    }
}
