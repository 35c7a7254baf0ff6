/*
 * Popup ad dialog built on AdCommonDialog that sizes the ad to the screen width and picks its
 * layout from offer type and slot. Every call to getAdLayoutParams also records a "show_ve"
 * tracking event for "/home/popup".
 */
package com.braberio.ad;

import analytics.Analytics;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braberio.R;

import java.util.HashMap;

import tracking.EventTracker;

import logging.Logger;

public class MainAdDialog extends AdCommonDialog {

    private static final String TAG = "MainAdDialog";

    public MainAdDialog(Context context, String adType, String adSource) {
        super(context, adType, adSource);
    }

    @Override
    public int adWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public ViewGroup.LayoutParams getAdLayoutParams() {
        // A null context is logged, but the tracker is still built with it and getContext is
        // called again below.
        Context ca = getContext();
        HashMap<String, String> paramMap = new HashMap();
        if (ca == null) {
            Logger.log("PlayItStatusHelper","iContext is null");
        }
        paramMap.put("pve_cur", "/home/popup");
        new EventTracker(ca, "show_ve", paramMap, null).track();


        // The width is the screen width minus 60dp, which the 30dp margins on each side then fill.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - Analytics.dpToPx(60.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Analytics.dpToPx(30.0F);
        params.rightMargin = Analytics.dpToPx(30.0F);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    public int getLayoutId(String offerType, int slot) {
        // Offer type "2" always uses the app layout. Any other offer type uses the story layout
        // only for slot 2 and the app layout otherwise.
        if (!TextUtils.isEmpty(offerType) && offerType.equals("2")) {
            return R.layout.ad_app_dialog;
        } else {
            if (slot == 2) {
                return R.layout.ad_story_dialog;
            }
            return R.layout.ad_app_dialog;
        }
    }
}
