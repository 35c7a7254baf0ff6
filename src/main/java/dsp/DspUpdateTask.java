/*
 * Runnable that picks its work by taskType. Type 0 records one ad show for a resource id. It takes
 * today's DspShowData from the helper's in-memory map, or from the database when the map has none,
 * and updates the daily and per-hour counters. It then writes the record through the DAO and back
 * into the map, and finally stamps the last show time on the resource's DspData through the same
 * map-then-database path. Any other type casts the four stored objects to other types and passes
 * them on to q_2.a_2.e.
 */
package dsp;

import android.util.Log;

import util.DateUtils;

import com.ad.dataroom.DspData;
import com.ad.dataroom.DspShowData;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.h.q_2;

public final class DspUpdateTask implements Runnable {
    public final int taskType;
    /**
     * The four object slots are cast per task type. Type 0 reads them as the DspDataHelper, the
     * resource id String and two Integer caps, daily then hourly; the default branch casts them to
     * other types.
     */
    public final Object cacheState;
    public final Object resourceId;
    public final Object maxShowTimes;
    public final Object maxHourShowTimes;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // A wrong type from the constructor throws ClassCastException here, and a null cap
                // throws when unboxed in the comparisons below.
                DspDataHelper helper = (DspDataHelper) cacheState;
                String resourceIdStr = (String) resourceId;
                Integer maxShowTimesInt = (Integer) maxShowTimes;
                Integer maxHourShowTimesInt = (Integer) maxHourShowTimes;

                // 获取DspShowData数据
                DspShowData dspShowData = helper.showDataMap.get(resourceIdStr);
                // helper.showData is the working record shared through the helper; it starts from
                // the map entry and falls back to the database.
                helper.showData = dspShowData;
                Log.d("isAllowLoadDsp", "==updateDataBase=资源位id=====" + resourceIdStr + "===从临时保存的数据获取=dspShowData===" + dspShowData);

                long currentTimeMillis = System.currentTimeMillis();
                // The day key is today's date formatted as yyyyMMdd and parsed to a long, the same
                // value stored in show_date, so the lookup only finds today's record.
                long curDate = Long.parseLong(DateUtils.formatDate("yyyyMMdd", System.currentTimeMillis()));
                if (helper.showData == null) {
                    // 数据库获取对应天数数据
                    helper.showData = helper.dao.findShowByResourceAndDate(resourceIdStr, curDate);
                    Log.d("isAllowLoadDsp", "==updateDataBase=资源位id=====" + resourceIdStr + "===从数据库中获取=dspShowData===" + helper.showData);
                }

                if (helper.showData != null) {
                    // 对获取的数据进行上限判断
                    if (helper.showData.getShowTimes() > maxShowTimesInt) {
                        return;
                    }
                    // 判断上一次和本次时间间隔
                    Log.d("DspDataHelp", "==updateDataBase=获取上一次和本次时间间隔===" + (currentTimeMillis - helper.showData.getShowStartMinute()));
                    // showStartMinute holds milliseconds from currentTimeMillis, and 3600000 ms is
                    // one hour. With the window started at T, a call at T+30 min stays in the
                    // window and the counters grow; a call at T+2 h takes the else branch.
                    if (currentTimeMillis - helper.showData.getShowStartMinute() <= 3600000) {
                        if (helper.showData.getShowHourTimes() > maxHourShowTimesInt) {
                            // 超1小时上限
                        } else {
                            // 更新对象中数据
                            helper.showData.setShowTimes(helper.showData.getShowTimes() + 1);

                            helper.showData.setShowHourTimes(helper.showData.getShowHourTimes() + 1);

                            Log.d("isAllowLoadDsp", "===updateDataBase=====满足插入次数条件，显示次数加1====resourceId====" + resourceIdStr);
                        }
                    } else {
                        // Starts a new hour window: the daily count grows, the window restarts now
                        // and the hourly count resets to 1 for this show.
                        helper.showData.setShowTimes(helper.showData.getShowTimes() + 1);

                        helper.showData.setShowStartMinute(currentTimeMillis);

                        helper.showData.setShowHourTimes(1);

                        Log.d("isAllowLoadDsp", "==updateDataBase==超过一小时重新插入记录数据=resourceId==" + resourceIdStr);
                    }
                } else {
                    // 插入到数据库
                    Log.d("isAllowLoadDsp", "====updateDataBase====数据库没有查到=进行保存=======" + resourceIdStr);

                    // First show today: a new record with both counts at 1 and the window starting
                    // now; no id is set here.
                    helper.showData = new DspShowData();

                    helper.showData.setDspResourceId(resourceIdStr);

                    helper.showData.setShowDate(curDate);

                    helper.showData.setShowTimes(1);

                    helper.showData.setShowStartMinute(currentTimeMillis);

                    helper.showData.setShowHourTimes(1);
                }

                // Reached on every path that did not return early; OR REPLACE overwrites the
                // existing row when the record carries its id.
                helper.dao.insertDspShowData(helper.showData);

                // 保存对应的新showData数据到临时数据中
                if (helper.showData != null) {
                    DspShowData cachedShowData = helper.showDataMap.get(resourceIdStr);
                    // Copying the fields into the cached instance keeps other references to that
                    // object in step, instead of swapping in a new one.
                    if (cachedShowData != null) {
                        cachedShowData.setShowDate(helper.showData.getShowDate());
                        cachedShowData.setShowTimes(helper.showData.getShowTimes());
                        cachedShowData.setDspResourceId(helper.showData.getDspResourceId());
                        cachedShowData.setId(helper.showData.getId());
                        cachedShowData.setShowStartMinute(helper.showData.getShowStartMinute());
                        cachedShowData.setShowHourTimes(helper.showData.getShowHourTimes());

                        helper.showDataMap.put(resourceIdStr, cachedShowData);
                    } else {
                        helper.showDataMap.put(resourceIdStr, helper.showData);
                    }
                }

                // 查找对应DspData数据
                DspData dspdata = helper.dataMap.get(resourceIdStr);
                Log.d("isAllowLoadDsp", "==updateDataBase=资源位id=====" + resourceIdStr + "===从临时保存的数据获取=dspData===" + dspdata);

                // Same lookup order as the show record: the map first, then the database.
                if (dspdata == null) {
                    dspdata = helper.dao.findByResourceId(resourceIdStr);
                    Log.d("isAllowLoadDsp", "==updateDataBase=资源位id=====" + resourceIdStr + "===从数据库中获取=dspData===" + dspdata);
                }

                if (dspdata != null) {
                    // 更新时间插入数据
                    dspdata.setLastShowTime(System.currentTimeMillis());
                    helper.dao.insertDspData(dspdata);
                    Log.d("isAllowLoadDsp", "==updateDataBase=查找到=DspData====更新=dsp_table表====resourceId==" + resourceIdStr);
                } else {
                    // 插入新的DspData数据
                    DspData dspData = new DspData();
                    dspData.setDspResourceId(resourceIdStr);
                    dspData.setLastShowTime(System.currentTimeMillis());
                    helper.dao.insertDspData(dspData);
                    Log.d("isAllowLoadDsp", "==updateDataBase=查找不到=DspData====插入=dsp_table表===resourceId===" + resourceIdStr);
                }

                // 保存对应的新DspData数据到临时数据中
                if (dspdata != null) {
                    DspData cachedData = helper.dataMap.get(resourceIdStr);
                    if (cachedData != null) {
                        cachedData.setDspResourceId(dspdata.getDspResourceId());
                        cachedData.setId(dspdata.getId());
                        cachedData.setLastShowTime(dspdata.getLastShowTime());
                        cachedData.setAdType(dspdata.getAdType());

                        helper.dataMap.put(resourceIdStr, cachedData);
                    } else {
                        helper.dataMap.put(resourceIdStr, dspdata);
                    }
                }
                return;

            default:
                // Other task types ignore the type 0 logic and hand the four slots, cast to other
                // types, to q_2.a_2.e.
                q_2.a_2.e((q_2.a_2) this.cacheState, (q_2) this.resourceId, (j_2) this.maxShowTimes, (m) this.maxHourShowTimes);
                return;
        }
    }

    // constructor
    public DspUpdateTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskType = i;
        this.cacheState = obj;
        this.resourceId = obj2;
        this.maxShowTimes = obj3;
        this.maxHourShowTimes = obj4;
    }
}
