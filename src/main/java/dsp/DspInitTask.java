/*
 * Loads every DSP record and today's show records through the helper's DAO, then indexes both
 * lists into the helper's maps by dspResourceId. execute stores the lists on the helper, and
 * callback reads them from there, so helper.dao must already be set, which initDao guarantees
 * before it schedules this task.
 */
package dsp;

import android.text.TextUtils;
import android.util.Log;

import task.TaskExecutor;
import util.DateUtils;

public class DspInitTask extends TaskExecutor.TaskBody
{
    private static final String TAG = "isAllowLoadDsp";

    public  final DspDataHelper helper;

    public DspInitTask(DspDataHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void execute() throws Exception
    {
        // 查询所有轮播对象
        helper.dataList = helper.dao.getAll();
        // 查询所有展示记录
        helper.showDataList = helper.dao.getShowsByDate(Integer.parseInt(DateUtils.formatTime("yyyyMMdd",
                System.currentTimeMillis())));
    }

    @Override
    public void callback(Exception e)
    {
        // 初始化DspData的HashMap，查询所有DSP数据表数据，key为dspResourceId
        if (helper.dataList != null && helper.dataList.size() > 0)
        {
            for (int i = 0; i < helper.dataList.size(); i++)
            {
                // Entries that are null or have a blank id are skipped. If two entries share an
                // id, the later one overwrites the earlier one. The maps are not cleared first, so
                // ids cached earlier by load tasks remain unless the same id is overwritten here.
                if (helper.dataList.get(i) != null && !TextUtils.isEmpty(helper.dataList.get(i).getDspResourceId())) {
                    helper.dataMap.put(helper.dataList.get(i).getDspResourceId(), helper.dataList.get(i));
                }
            }
        }
        // 初始化DspShowData的HashMap，查询所有DSP展示次数表数据，key为dspResourceId
        if (helper.showDataList != null && helper.showDataList.size() > 0)
        {
            for (int i = 0; i < helper.showDataList.size(); i++)
            {
                if (helper.showDataList.get(i) != null && !TextUtils.isEmpty(helper.showDataList.get(i).getDspResourceId())) {
                    helper.showDataMap.put(helper.showDataList.get(i).getDspResourceId(), helper.showDataList.get(i));
                }
            }
        }
        Log.d(TAG, "initDspData----mDspDataList-从数据库中查询所有->" + helper.dataList + "=========mDspShowDataList===" + helper.showDataList);
        Log.d(TAG, "initDspData----mShowDataHashMap-本地临时数据列表->" + helper.showDataMap + "=========mDataHashMap===" + helper.dataMap);
    }
}
