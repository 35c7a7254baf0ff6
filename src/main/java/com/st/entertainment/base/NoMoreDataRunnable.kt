/*
 * Applies refreshView's no-more-data state from hasMore when posted.
 */
package com.st.entertainment.base

class NoMoreDataRunnable(val owner: ListLoadCallback, val hasMore: Boolean) : Runnable {
    override fun run() {
        owner.holder.fragment.refreshView.setNoMoreData(!hasMore)
    }
}
