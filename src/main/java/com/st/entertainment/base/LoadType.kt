package com.st.entertainment.base

enum class LoadType {
    /**
     * Names mirror the LoadListener callback groups in ListLoadCallback.
     */
    Init, //初始化拉取
    Refresh, //下拉刷新拉取
    LoadMore, //上拉加载加载更多
    Update, //调用更新
}
