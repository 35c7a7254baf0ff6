/*
 * Footer row whose view_more button reports child-view event 6 to the holder's item click
 * listener; the row has 16dp above and 28dp below it and no impression tracking.
 */
package com.melrora.main.media.holder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrora.base.holder.BaseRecyclerViewHolder;
import com.melrora.frame.R;

public class LocalVideoViewMoreViewHolder extends BaseRecyclerViewHolder {
    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is attached below.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks the id, so attaching this listener to other views sends nothing.
            if (v.getId() == R.id.view_more) {
                LocalVideoViewMoreViewHolder.this.getOnHolderItemClickListener().onHolderChildViewEvent(LocalVideoViewMoreViewHolder.this, 6);
            }

        }
    };
    private View mRootView;

    public LocalVideoViewMoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.video_planding_view_more_view);
        this.mRootView = this.getView(R.id.root_view);
        this.getView(R.id.view_more).setOnClickListener(this.mOnClickListener);
        Resources resources = this.getContext().getResources();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) this.mRootView.getLayoutParams();
        // getDimensionPixelSize rounds to whole pixels, and the params object is changed in place.
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.common_dimens_16dp);
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.common_dimens_28dp);
    }

    @Override
    public boolean isSupportImpTracker() {
        return false;
    }
}
