/*
 * Builds a banner header bar by inflating a small or a medium layout into itself, then wiring the
 * ad-choice area, an optional close button, an optional ad label and a divider. The child-view
 * fields stay null until initViews runs, so it must be called once after construction. A close tap
 * goes through BannerTopClickListener, which reads finishClickListener on each click, so the
 * listener may be set before or after initViews.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivatix.R;

import widget.AdChoiceClickListener;

public class AdBannerTopView extends RelativeLayout {
    /**
     * Read by BannerTopClickListener on every close tap; while null, a tap does nothing.
     */
    public AdTopView.OnFinishListener finishClickListener;
    public ImageView closeView;
    public TextView adText;
    public ImageView divider;
    public RelativeLayout adChoiceLayout;
    public ViewGroup privacyLayout;
    public TextView privacyText;
    public boolean visibleFlag = false;
    public Context context;

    public AdBannerTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
    }

    public final void initViews(boolean showAd, boolean isSmallSize, boolean showClose) {
        View rootview;
        int layoutResId;
        if (isSmallSize) {
            layoutResId = R.layout.san_small_banner_top;
        } else {
            layoutResId = R.layout.san_medium_banner_top;
        }
        // Passing this as root attaches the inflated children to this view, so the lookups below
        // search inside it.
        rootview = inflate(context, layoutResId, this);


        adChoiceLayout = rootview.findViewById(R.id.rl_ad_choice);
        adText = rootview.findViewById(R.id.tv_ad);
        divider = rootview.findViewById(R.id.iv_divider);
        privacyLayout = rootview.findViewById(R.id.rl_privacy);
        privacyText = rootview.findViewById(R.id.tv_privacy);
        closeView = (ImageView) rootview.findViewById(R.id.iv_close);


        privacyLayout.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);


        adChoiceLayout.setOnClickListener(new AdChoiceClickListener(this));
        if (showClose) {
            closeView.setVisibility(VISIBLE);
            closeView.setOnClickListener(new BannerTopClickListener(this));
        } else {
            closeView.setVisibility(GONE);
        }

        // Because privacyLayout was just made visible, the divider ends up following showAd alone:
        // showAd false hides both the label and the divider.
        adText.setVisibility(showAd ? VISIBLE : GONE);
        // the divider is only shown between a visible ad label and the privacy block
        divider.setVisibility(privacyLayout.getVisibility() == VISIBLE && showAd ? VISIBLE : GONE);
    }

    public void setOnFinishClickListener(AdTopView.OnFinishListener finishClickListener) {
        this.finishClickListener = finishClickListener;
    }
}
