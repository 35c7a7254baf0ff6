// Stand-in for the H5 game SDK's list screen base (the game lists EListFragment and RankingListFragment).
package com.st.entertainment.business.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged game list: a RecyclerView in a RefreshView, and the normal, empty or error state it shows.
 */
public abstract class BaseListFragment extends Fragment {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;

    public boolean isRequesting;
    public int refreshNum;
    public int pageNum;
    public int state = STATE_NORMAL;
    public RefreshView refreshView;
    public RecyclerView listView;
    public final EListAdapter mAdapter = new EListAdapter();
    public boolean firstDataLoaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshView = new RefreshView(inflater.getContext());
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(mAdapter);
        refreshView.addView(listView);
        return refreshView;
    }

    public void showNormalView() {
        state = STATE_NORMAL;
    }

    public void showEmptyView() {
        state = STATE_EMPTY;
    }

    public void showErrorView() {
        state = STATE_ERROR;
    }

    public void firstTimeDataLoaded(EListAdapter adapter) {
        firstDataLoaded = true;
    }
}
