/*
 * Runs in the background once per ad click and does two things in order. First it writes the click
 * (ad id, asset id, current time) to the click table while holding the record store's lock. Then,
 * if the click URL is an app-store link, it reads that link's "id" and "referrer" query
 * parameters. With these it either inserts a new ad record, or updates the referrer on the record
 * that already exists for this ad. Nothing happens when the ad has no asset.
 */
package ads.worker;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import model.AdAsset;
import model.AdItem;
import ad.sdk.support.AppContext;
import app.report2.AdRecordStore;
import links.JsTagLoader;
import san.store.ClickTable;
import task.MainTask;

public final class ClickReportTask extends MainTask {
    public final AdItem adInfo;
    public final String clickUrl;
    public final String userAgent;

    /**
     * The first argument goes unchanged to the MainTask constructor; the last two are kept as the
     * click URL and the user agent used when building a new record.
     */
    public ClickReportTask(String str, AdItem adItem, String str2, String str3) {
        super(str);
        this.adInfo = adItem;
        this.clickUrl = str2;
        this.userAgent = str3;
    }

    @Override
    public final void execute() {
        AdAsset asset = this.adInfo.getAsset();
        // Without an asset there is no asset id for the click row, so the click row and the
        // referrer step are both skipped.
        if (asset == null) {
            return;
        }
        SQLiteOpenHelper helper = AdRecordStore.getInstance(AppContext.context);
        String adId = this.adInfo.getAdId();
        String assetId = asset.getId();
        long currentTimeMillis = System.currentTimeMillis();
        // Locking on the shared helper instance serializes this insert with any other code that
        // synchronizes on the same store.
        synchronized (helper) {
            int i = AdRecordStore.sWriteCounter + 51;
            AdRecordStore.sWriteIndex = i % 128;
            int i1 = i % 2;
            insert:
            {
                // A failed insert is swallowed: the break leaves the labelled block, and the
                // referrer step still runs.
                try {
                    ClickTable.insert(helper.getWritableDatabase(), adId, assetId, currentTimeMillis);
                } catch (Exception e) {
                    break insert;
                }
                int i2 = AdRecordStore.sWriteIndex + 79;
                AdRecordStore.sWriteCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    throw new NullPointerException();
                }
            }
        }
        AdItem adItem = this.adInfo;
        String url = this.clickUrl;
        String ua = this.userAgent;
        // A null ad or an empty URL ends the task right after the click insert.
        if (adItem != null && !TextUtils.isEmpty(url)) {
            int i = ActionTracker.sIndex + 85;
            ActionTracker.sCounter = i % 128;
            if (i % 2 != 0) {
                JsTagLoader.isMarketUrl(url);
                throw new ArithmeticException("/ by zero");
            } else if (!JsTagLoader.isMarketUrl(url)) {
                return;
            }
            // Only store links reach this point. For
            // "...?id=com.example.app&referrer=utm_source%3Dx", getQueryParameter returns
            // "com.example.app" and the decoded "utm_source=x". A missing parameter gives null.
            Uri uri = Uri.parse(url);
            String queryParameter = uri.getQueryParameter("id");
            String referrer = uri.getQueryParameter("referrer");
            // New record for this ad, otherwise only the referrer is updated
            if (AdRecordStore.getInstance(AppContext.context).findRecord(adItem.getAdId(), queryParameter) == null) {
                AdRecordStore.getInstance(AppContext.context).insertRecord(ActionTracker.createRecord(adItem, queryParameter, referrer, ua));
            } else if (!TextUtils.isEmpty(referrer)) {
                AdRecordStore store = AdRecordStore.getInstance(AppContext.context);
                String recordAdId = adItem.getAdId();
                String packageName;
                // Without app info, the update is keyed by the ad id and an empty package name.
                if (adItem.getAppInfo() == null) {
                    int i3 = ActionTracker.sIndex + 25;
                    ActionTracker.sCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        throw new NullPointerException();
                    }
                    packageName = "";
                } else {
                    packageName = adItem.getAppInfo().getPackageName();
                }
                store.updateReferrer(recordAdId, packageName, referrer);
            }
        }
    }
}
