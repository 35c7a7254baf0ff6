/*
 * Decides whether a DSP ad may be shown for one resource id and reports the answer through the
 * callback. It takes the resource's record and today's show record from the helper's maps, falls
 * back to the DAO on a miss, and then applies the day cap, the hour cap and the minimum interval
 * in that order. Both records pass through the helper's shared data and showData fields and are
 * written back into the maps, so a later call reuses them, including any reset hour count.
 */
package dsp;

import android.util.Log;

import util.DateUtils;

/**
 * 异步加载 dspData 并判断逻辑
 */

public final  class DspLoadTask implements Runnable
{
    private static final String TAG = "isAllowLoadDsp";

    public final DspDataHelper helper;
    public final String resourceId;
    public final DspDataHelper.ShowCallback callback;
    public final Integer dayLimit;
    public final Integer hourLimit;
    public final Integer intervalMinutes;
    /**
     * Static so every load task shares it; it names the day that showDataMap belongs to. Its
     * starting value of 0 never equals a date, so the first run always clears the map.
     */
    private static volatile long showDataDate;
    public DspLoadTask(DspDataHelper helper, String resourceId, 
                       DspDataHelper.ShowCallback callback,
                       Integer dayLimit, Integer hourLimit, Integer intervalMinutes)
    {
        this.helper = helper;
        this.resourceId = resourceId;
        this.callback = callback;
        this.dayLimit = dayLimit;
        this.hourLimit = hourLimit;
        this.intervalMinutes = intervalMinutes;
    }

    @Override
    public void run()
    {
        if (helper.dao == null)
        {
            // Lazy initialisation with a fixed database name. The init task runs separately, so
            // the maps may still be empty at this point, which is why each lookup below falls back
            // to the DAO.
            helper.initDao("dsp_carousel");
        }
        long currentDate = Long.parseLong(DateUtils.formatTime("yyyyMMdd", System.currentTimeMillis()));
        if (showDataDate != currentDate)
        {
            // On a new day the cached show counts belong to the previous date, so they are dropped
            // and reloaded for today. dataMap is kept, because it holds records that are not tied
            // to a date.
            helper.showDataMap.clear();
            showDataDate = currentDate;
        }
        if (helper.dataMap.get(resourceId) != null)
        {
            helper.data = helper.dataMap.get(resourceId);
            Log.d(TAG, "==资源位id=====" + resourceId+ "===从临时保存的数据中获取=dspData===" + helper.data);
        }
        else
        {
            helper.data = helper.dao.findByResourceId(resourceId); // 从数据库取
            Log.d(TAG, "==资源位id=====" + resourceId + "===从数据库中获取=dspData===" + helper.data);
        }
        if (helper.showDataMap.get(resourceId) != null)
        {
            helper.showData = helper.showDataMap.get(resourceId);
            Log.d(TAG, "==资源位id=====" + resourceId + "===从临时保存的数据中获取=dspData===" + helper.showData);

        }
        else
        {
            helper.showData = helper.dao.findShowByResourceAndDate(resourceId, currentDate);
            Log.d(TAG, "==资源位id=====" + resourceId + "===从数据库中获取=dspShowData===" + helper.showData);
        }
        // If either record is missing, the ad is allowed unless a day cap of zero or less is
        // given: a null cap gives true, 0 gives false, and 3 gives true. Nothing is cached on this
        // path, so the next call queries the DAO again.
        if (helper.data == null || helper.showData == null)
        {
            if (callback != null)
            {
                Log.d(TAG, "=========isAlloadLoadDsp====数据库获取对象失败或者初始化第一次===true==resourceId=" + resourceId);
                callback.onResult(dayLimit == null || dayLimit > 0);
            }
        }
        else
        {
            Log.d(TAG, "==resourceId=" + resourceId + "=isAlloadLoadDsp=当天已经展示的次数===="+ helper.showData.getShowTimes()+"=======当天最大展示次数==="+ dayLimit);
            //当前需求是先根据是否有展示次数来判断，如果有次数才继续去判断是否在间隔中
            Log.d(TAG, "==resourceId=" + resourceId + "=isAlloadLoadDsp==一小时已经展示的次数===="+ helper.showData.getShowHourTimes()+ "====一小时最大展示次数==="+  hourLimit);
            if (dayLimit == null)//如果没有天次数限制
            {
                if (hourLimit == null)//如果没有小时的次数限制
                {
                    if (callback != null)
                    {
                        Log.d(TAG, "=========isAlloadLoadDsp===天和小时展示无次数限制==根据间隔时间判断是否显示=" + helper.isIntervalPassed(helper.data.getLastShowTime(), intervalMinutes));
                        callback.onResult(helper.isIntervalPassed(helper.data.getLastShowTime(), intervalMinutes));
                    }
                } else//如果天没有有限制，小时有限制
                {
                    // More than 3600000 ms since the last show counts as a fresh hour, so the hour
                    // counter is zeroed on the in-memory record only. That zero reaches the cache
                    // at the end of this branch.
                    if (helper.data != null && helper.showData != null && (System.currentTimeMillis() - helper.data.getLastShowTime()) > 60 * 60 * 1000)//为了处理小时的计数，如果数据库中时间大于一个小时的时间就变更
                    {
                        helper.showData.setShowHourTimes(0); //新的一小时还未显示，次数重置为0
                        Log.d(TAG, "=========isAlloadLoadDsp==大于一个小时次数重置为0==");
                    }
                    //判断下展示的次数小于设置的次数执行
                    //先判断如果间隔时间到了，在判断当前小时显示的次数小于当前的，则true
                    if (helper.isIntervalPassed(helper.data.getLastShowTime(), intervalMinutes) && hourLimit > helper.showData.getShowHourTimes())
                    {
                        // 执行展示逻辑
                        if (callback != null)
                        {
                            Log.d(TAG, "=========isAlloadLoadDsp===天次数限制，小时有次数限制，满足小时展示次数和间隔=true");
                            callback.onResult(true);
                        }
                    } else
                    {
                        if (callback != null)
                        {
                            Log.d(TAG, "=========isAlloadLoadDsp==天次数限制，不满足间隔或者小时展示次数==false");
                            callback.onResult(false);
                        }
                    }
                }
            } else if (dayLimit > helper.showData.getShowTimes())//当天数次数有限制
            {
                if (hourLimit == null)//如果小时没有次数限制
                {
                    if (callback != null)
                    {
                        Log.d(TAG, "=========isAlloadLoadDsp===天数展示次数有限制，小时展示没限制，根据间隔判断是否显示==" + helper.isIntervalPassed(helper.data.getLastShowTime(), intervalMinutes));
                        callback.onResult(helper.isIntervalPassed(helper.data.getLastShowTime(), intervalMinutes));
                    }
                } else //小时有限制也有次数限制
                {
                    if (helper.data != null && helper.showData != null && (System.currentTimeMillis() - helper.data.getLastShowTime()) > 60 * 60 * 1000)//为了处理小时的计数，如果数据库中时间大于一个小时的时间就变更
                    {
                        helper.showData.setShowHourTimes(0); //新的一小时还未显示，次数重置为0
                        Log.d(TAG, "=========isAlloadLoadDsp==大于一个小时次数重置为0==");
                    }
                    //判断下展示的次数小于设置的次数执行
                    if (helper.isIntervalPassed(helper.data.getLastShowTime(), intervalMinutes) && hourLimit > helper.showData.getShowHourTimes())
                    {
                        // 执行展示逻辑
                        if (callback != null)
                        {
                            Log.d(TAG, "=========isAlloadLoadDsp===天数和小时展示都有次数限制，满足天和小时次数以及间隔==true");
                            callback.onResult(true);
                        }
                    } else
                    {
                        if (callback != null)
                        {
                            Log.d(TAG, "=========isAlloadLoadDsp===天数展示次数有限制，不满足小时展示次数或者间隔==false");
                            callback.onResult(false);
                        }
                    }
                }
            } else //超出天数展示次数
            {
                if (callback != null)
                {
                    callback.onResult(false);
                    Log.d(TAG, "==resourceId=" + resourceId + "=========isAlloadLoadDsp==天数展示次数有限制，超出天数展示次数=" + false);
                }
            }
            // Both records are cached under the resource id for every decision made with data
            // present, whatever the outcome.
            helper.dataMap.put(resourceId, helper.data);
            helper.showDataMap.put(resourceId, helper.showData);
        }
    }
}
