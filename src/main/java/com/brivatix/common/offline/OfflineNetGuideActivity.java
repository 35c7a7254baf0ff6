package com.brivatix.common.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.sdk.support.AppContext;
import model.AdItem;

/**
 * The page MadsConfig.openOfflineNetGuide opens when an ad is clicked with no network: it names the ad and
 * sends the user to the network settings. The ad and the "jump to GP" flag are handed over through AppContext.
 */
public class OfflineNetGuideActivity extends Activity {
    public AdItem nativeAd;
    public boolean isJumpGp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (AppContext.objects) {
            nativeAd = (AdItem) AppContext.objects.remove("key_offline_net_nativeAd");
            isJumpGp = Boolean.TRUE.equals(AppContext.objects.remove("key_offline_net_isJumpGp"));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(nativeAd == null ? "" : nativeAd.getTitle());
        root.addView(title);
        TextView message = new TextView(this);
        message.setText(isJumpGp ? "No network: connect to open Google Play" : "No network: connect to open the ad");
        root.addView(message);
        Button settings = new Button(this);
        settings.setText("Network settings");
        settings.setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        });
        root.addView(settings);
        setContentView(root);
    }
}
