package com.melrora.hybrid;

import android.content.Intent;

/**
 * Settings of the hybrid pages.
 */
public class HybridConfig {

    /**
     * What a hybrid page was opened with: its url, portal, stats extra and quit action, read from
     * the intent, and whether it runs in the remote (web) process.
     */
    public static class ActivityConfig {
        public boolean isRemote;
        public String url;
        public String portal;
        public String statsExtra;
        public String launchSource;

        public static ActivityConfig fromIntent(Intent intent, boolean isRemote) {
            ActivityConfig config = new ActivityConfig();
            config.isRemote = isRemote;
            config.url = intent.getStringExtra("url");
            config.portal = intent.getStringExtra("portal");
            config.statsExtra = intent.getStringExtra("stats_extra");
            config.launchSource = intent.getStringExtra("quit_action");
            return config;
        }
    }
}
