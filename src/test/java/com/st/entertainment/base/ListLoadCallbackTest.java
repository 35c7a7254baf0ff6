package com.st.entertainment.base;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.st.entertainment.business.list.BaseListFragment;
import com.st.entertainment.business.list.EListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListLoadCallbackTest {

    @Test
    public void firstLoadThenNextPageThenAnEmptyRefresh() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EListFragment fragment = new EListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListLoadCallback callback = new ListLoadCallback(new FragmentHolder(fragment));

        callback.onInitSuccess(Arrays.asList("Chess", "Snake"), true);
        callback.onLoadMoreSuccess(Collections.singletonList("Tetris"), false);
        assertEquals(Arrays.asList("Chess", "Snake", "Tetris"), fragment.mAdapter.items);
        assertEquals(2, fragment.pageNum);

        callback.onRefreshSuccess(Collections.emptyList(), false);
        assertEquals(BaseListFragment.STATE_EMPTY, fragment.state);
        assertEquals(1, fragment.refreshNum);
    }
}
