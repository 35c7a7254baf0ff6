/*
 * Gathers effect URLs for one app package and queues them for reporting. execute appends the
 * stored record's URLs with the effect type filled in. callback passes the urls list and the
 * current ad info to a ReportUrlTask on the shared executor.
 */
package ads.worker;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import com.brivatix.utils.AdInfo;
import app.cpi.ReportHelper;
import cpi.ReportUrlTask;
import task.MainTask;
import task.TaskExecutor;
import app.report2.AdRecordStore;
import records.AdRecord;

public final class EffectUrlTask extends MainTask.ExecutorTask {
    public final Context context;
    public final String appId;
    /**
     * Must be a mutable list, because execute appends to it.
     */
    public final List urls;
    public final int effectType;

    public EffectUrlTask(Context context, String str, List list, int i) {
        this.context = context;
        this.appId = str;
        this.urls = list;
        this.effectType = i;
    }

    @Override
    public final void callback() {
        // Every exception in this block is swallowed, so a failed init or submit goes unnoticed.
        try {
            ReportHelper.ensureInit();
            List urls = this.urls;
            String adInfo = AdInfo.get();
            ReportHelper.Marker marker = new ReportHelper.Marker() {
            };
            TaskExecutor.getInstance().submit(new ReportUrlTask("ReportUrl", urls, adInfo, marker), 2);
            int round = ReportHelper.counter + 121;
            ReportHelper.state = round % 128;
            if (round % 2 == 0) {
                Objects.requireNonNull(null);
                throw null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void execute() {
        AdRecord record = AdRecordStore.getInstance(this.context).findAdRecordByPackage(this.appId);
        if (record != null && !record.urls.isEmpty()) {
            for (String url : record.urls) {
                // Each {EFFECT_TYPE} placeholder becomes the number, so t={EFFECT_TYPE} with
                // effectType 3 becomes t=3; a URL without the placeholder is added unchanged.
                this.urls.add(url.replace("{EFFECT_TYPE}", String.valueOf(this.effectType)));
            }
        }
    }
}
