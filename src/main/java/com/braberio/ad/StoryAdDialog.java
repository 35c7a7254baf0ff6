/*
 * Sets up the shared ad dialog for story placements: the ad is inset 30 dp on each side and
 * centred vertically, while the width given to the ad is the full screen width.
 */
package com.braberio.ad;

import analytics.Analytics;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braberio.R;

public class StoryAdDialog extends AdCommonDialog {
    private static final String TAG = "StoryAdDialog";
    public StoryAdDialog(Context context,String adId, String scene) {
        super(context,adId, scene);
    }

    @Override
    public ViewGroup.LayoutParams getAdLayoutParams() {

        // Width is the screen width minus 60 dp, matching the two 30 dp margins set below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels - Analytics.dp2px(60), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = Analytics.dp2px(30);
        layoutParams.rightMargin = Analytics.dp2px(30);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @Override
    public int adWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * advert_type 2 or isSafe 2 selects the story layout; every other combination, including an
     * empty or null type, uses the app layout.
     */
    @Override
    public int getLayoutId(String advertType, int isSafe) {
        if (!TextUtils.isEmpty(advertType) && advertType.equals("2")){
            return R.layout.ad_story_dialog;
        }
        if (isSafe == 2)
            return R.layout.ad_story_dialog;
        return R.layout.ad_app_dialog;
    }
}
