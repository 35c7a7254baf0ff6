package com.brivatix.common.offline;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ad.sdk.support.AppContext;
import model.AdItem;

/**
 * The guide that MadsConfig.openOfflineNetGuide opens when an ad is clicked without a network: it names the ad
 * (kept under "key_offline_net_nativeAd") and asks to connect; a tap closes it.
 */
public class OfflineNetGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object ad;
        synchronized (AppContext.objects) {
            ad = AppContext.objects.remove("key_offline_net_nativeAd");
        }
        TextView text = new TextView(this);
        String title = ad instanceof AdItem ? ((AdItem) ad).getTitle() : "";
        text.setText(title + "\nNo network connection. Connect to the internet and try again.");
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
