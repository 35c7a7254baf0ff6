/*
 * Fragment base that satisfies BaseRequestFragment's abstract contract with inert defaults: layout
 * id 0, null loading text, and null from the local load, the network load and data processing.
 */
package com.game.aggregation.carousel.base;

import com.melrora.base.fragment.BaseRequestFragment;

public class NovelBaseFragment extends BaseRequestFragment {
    @Override
    public int getContentViewLayout() {
        return 0;
    }

    @Override
    public String getLoadingText() {
        return null;
    }

    @Override
    public Object loadLocal() throws Exception {
        return null;
    }

    @Override
    public Object loadNet(String path) throws Exception {
        return null;
    }

    @Override
    public Object processData(boolean isDataFromNet, boolean isFirstLoadData, Object dataRes) {
        return null;
    }
}
