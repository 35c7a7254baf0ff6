// Stand-in for the pull-to-refresh container of the H5 game SDK's list screens (a SmartRefreshLayout there;
// the served SmartRefreshLayout AARs are built on the old support library).
package com.st.entertainment.business.list;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the list; a finished refresh or load-more ends its spinner and may mark that no more pages follow. */
public class RefreshView extends FrameLayout {
    public boolean refreshing;
    public boolean loadingMore;
    public boolean lastSuccess;
    public boolean noMoreData;

    public RefreshView(Context context) {
        super(context);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0, success, false);
    }

    public void finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        refreshing = false;
        lastSuccess = success;
        if (Boolean.TRUE.equals(noMoreData)) {
            this.noMoreData = true;
        }
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
    }

    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loadingMore = false;
        lastSuccess = success;
        this.noMoreData = noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
