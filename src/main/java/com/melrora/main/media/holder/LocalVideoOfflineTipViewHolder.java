/*
 * Fixed tip row that shows the media recommend string, gives its root an 8dp top margin and a 42dp
 * height, and opts out of impression tracking.
 */
package com.melrora.main.media.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrora.base.holder.BaseRecyclerViewHolder;
import com.melrora.frame.R;

public class LocalVideoOfflineTipViewHolder extends BaseRecyclerViewHolder {
    private View mRootView;
    private TextView mTip;

    public LocalVideoOfflineTipViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_planding_offline_tip_view);
        this.mRootView = this.getView(R.id.root_view);
        this.mTip = (TextView) this.getView(R.id.tip);
        this.mTip.setText(R.string.media_recommend_title);
        // The existing params object is edited in place, so no setLayoutParams call follows;
        // getDimension is truncated to whole pixels.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) this.mRootView.getLayoutParams();
        layoutParams.topMargin = (int) this.mRootView.getResources().getDimension(R.dimen.common_dimens_8dp);
        layoutParams.height = (int) this.mRootView.getResources().getDimension(R.dimen.common_dimens_42dp);
    }

    @Override
    public boolean isSupportImpTracker() {
        return false;
    }
}
