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
    public final Object cacheState;
    public final Object resourceId;
    public final Object maxShowTimes;
    public final Object maxHourShowTimes;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                DspDataHelper helper = (DspDataHelper) cacheState;
                String resourceIdStr = (String) resourceId;
                Integer maxShowTimesInt = (Integer) maxShowTimes;
                Integer maxHourShowTimesInt = (Integer) maxHourShowTimes;

                // 获取DspShowData数据
                DspShowData dspShowData = helper.showDataMap.get(resourceIdStr);
                helper.showData = dspShowData;
                String TAG1 = "isAllowLoadDsp";
                String msg1 = "==updateDataBase=资源位id=====" + resourceIdStr + "===从临时保存的数据获取=dspShowData===" + dspShowData;
                Log.d(TAG1, msg1);

                long currentTimeMillis = System.currentTimeMillis();
                long curDate = Long.parseLong(DateUtils.formatDate("yyyyMMdd", System.currentTimeMillis()));
                if (helper.showData == null) {
                    // 数据库获取对应天数数据
                    DspShowData dspShowData1 = helper.dao.findShowByResourceAndDate(resourceIdStr, curDate);
                    helper.showData = dspShowData1;
                    String TAG2 = "isAllowLoadDsp";
                    String msg2 = "==updateDataBase=资源位id=====" + resourceIdStr + "===从数据库中获取=dspShowData===" + dspShowData1;
                    Log.d(TAG2, msg2);
                }

                if (helper.showData != null) {
                    // 对获取的数据进行上限判断
                    if (helper.showData.getShowTimes() > maxShowTimesInt) {
                        return;
                    }
                    // 判断上一次和本次时间间隔
                    String TAG3 = "DspDataHelp";
                    String msg3 = "==updateDataBase=获取上一次和本次时间间隔===" + (currentTimeMillis - helper.showData.getShowStartMinute());
                    Log.d(TAG3, msg3);
                    if (currentTimeMillis - helper.showData.getShowStartMinute() <= 3600000) {
                        if (helper.showData.getShowHourTimes() > maxHourShowTimesInt) {
                            // 超1小时上限
                        } else {
                            // 更新对象中数据
                            DspShowData dspShowData1 = helper.showData;
                            DspShowData dspShowData2 = dspShowData1;
                            dspShowData2.setShowTimes(dspShowData2.getShowTimes() + 1);

                            DspShowData dspShowData3 = helper.showData;
                            DspShowData dspShowData4 = dspShowData3;
                            dspShowData4.setShowHourTimes(dspShowData4.getShowHourTimes() + 1);

                            String TAG4 = "isAllowLoadDsp";
                            String msg4 = "===updateDataBase=====满足插入次数条件，显示次数加1====resourceId====" + resourceIdStr;
                            Log.d(TAG4, msg4);
                        }
                    } else {
                        DspShowData dspShowData5 = helper.showData;
                        DspShowData dspShowData6 = dspShowData5;
                        dspShowData6.setShowTimes(dspShowData6.getShowTimes() + 1);

                        DspShowData dspShowData7 = helper.showData;
                        dspShowData7.setShowStartMinute(currentTimeMillis);

                        DspShowData dspShowData8 = helper.showData;
                        dspShowData8.setShowHourTimes(1);

                        String TAG5 = "isAllowLoadDsp";
                        String msg5 = "==updateDataBase==超过一小时重新插入记录数据=resourceId==" + resourceIdStr;
                        Log.d(TAG5, msg5);
                    }
                } else {
                    // 插入到数据库
                    String TAG6 = "isAllowLoadDsp";
                    String msg6 = "====updateDataBase====数据库没有查到=进行保存=======" + resourceIdStr;
                    Log.d(TAG6, msg6);

                    DspShowData dspShowData5 = new DspShowData();
                    helper.showData = dspShowData5;

                    dspShowData5.setDspResourceId(resourceIdStr);

                    DspShowData dspShowData6 = helper.showData;
                    DspShowData dspShowData7 = dspShowData6;
                    dspShowData7.setShowDate(curDate);

                    DspShowData dspShowData8 = helper.showData;
                    dspShowData8.setShowTimes(1);

                    DspShowData dspShowData9 = helper.showData;
                    dspShowData9.setShowStartMinute(currentTimeMillis);

                    DspShowData dspShowData10 = helper.showData;
                    dspShowData10.setShowHourTimes(1);
                }

                helper.dao.insertDspShowData(helper.showData);

                // 保存对应的新showData数据到临时数据中
                DspShowData dspShowData11 = helper.showData;
                if (dspShowData11 != null) {
                    DspShowData dspShowData12 = helper.showDataMap.get(resourceIdStr);
                    if (dspShowData12 != null) {
                        dspShowData12.setShowDate(dspShowData11.getShowDate());
                        dspShowData12.setShowTimes(dspShowData11.getShowTimes());
                        dspShowData12.setDspResourceId(dspShowData11.getDspResourceId());
                        dspShowData12.setId(dspShowData11.getId());
                        dspShowData12.setShowStartMinute(dspShowData11.getShowStartMinute());
                        dspShowData12.setShowHourTimes(dspShowData11.getShowHourTimes());

                        helper.showDataMap.put(resourceIdStr, dspShowData12);
                    } else {
                        helper.showDataMap.put(resourceIdStr, dspShowData11);
                    }
                }

                // 查找对应DspData数据
                DspData dspdata = helper.dataMap.get(resourceIdStr);
                String TAG7 = "isAllowLoadDsp";
                String msg7 = "==updateDataBase=资源位id=====" + resourceIdStr + "===从临时保存的数据获取=dspData===" + dspdata;
                Log.d(TAG7, msg7);

                if (dspdata == null) {
                    dspdata = helper.dao.findByResourceId(resourceIdStr);
                    String TAG8 = "isAllowLoadDsp";
                    String msg8 = "==updateDataBase=资源位id=====" + resourceIdStr + "===从数据库中获取=dspData===" + dspdata;
                    Log.d(TAG8, msg8);
                }

                if (dspdata != null) {
                    // 更新时间插入数据
                    dspdata.setLastShowTime(System.currentTimeMillis());
                    helper.dao.insertDspData(dspdata);
                    String TAG9 = "isAllowLoadDsp";
                    String msg9 = "==updateDataBase=查找到=DspData====更新=dsp_table表====resourceId==" + resourceIdStr;
                    Log.d(TAG9, msg9);
                } else {
                    // 插入新的DspData数据
                    DspData dspData1 = new DspData();
                    DspData dspData2 = dspData1;
                    dspData2.setDspResourceId(resourceIdStr);
                    dspData2.setLastShowTime(System.currentTimeMillis());
                    helper.dao.insertDspData(dspData2);
                    String TAG10 = "isAllowLoadDsp";
                    String msg10 = "==updateDataBase=查找不到=DspData====插入=dsp_table表===resourceId===" + resourceIdStr;
                    Log.d(TAG10, msg10);
                }

                // 保存对应的新DspData数据到临时数据中
                if (dspdata != null) {
                    DspData dspData3 = helper.dataMap.get(resourceIdStr);
                    if (dspData3 != null) {
                        dspData3.setDspResourceId(dspdata.getDspResourceId());
                        dspData3.setId(dspdata.getId());
                        dspData3.setLastShowTime(dspdata.getLastShowTime());
                        dspData3.setAdType(dspdata.getAdType());

                        helper.dataMap.put(resourceIdStr, dspData3);
                    } else {
                        helper.dataMap.put(resourceIdStr, dspdata);
                    }
                }
                return;

            default:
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
