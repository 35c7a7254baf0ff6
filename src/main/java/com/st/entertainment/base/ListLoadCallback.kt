/*
 * Turns loader results into updates on the fragment reached through holder. Initial, refresh,
 * update and load-more outcomes each clear isRequesting. They then reset or advance pageNum and
 * refreshNum, replace or append the adapter's data, and close refreshView's refresh or load-more
 * state. Refresh and update successes share handleResponse, which also reports the load under a
 * key chosen by fragment type.
 */
package com.st.entertainment.base

import com.st.entertainment.business.list.EListFragment
import com.st.entertainment.business.list.top.RankingListFragment
import kotlin.random.Random
import loader.LoadListener
import online.OnlineCounts
import report.ListReport

class ListLoadCallback(val holder: FragmentHolder) : LoadListener {

    override fun onRefreshSuccess(response: Any?, hasMore: Boolean) {
        // The unchecked cast throws if the loader hands back anything other than a List, including
        // null.
        response as List<Any?>
        handleResponse(response, hasMore)
    }

    override fun onUpdateSuccess(response: Any?, hasMore: Boolean) {
        response as List<Any?>
        holder.fragment.isRequesting = false
        handleResponse(response, hasMore)
        // Runs 100 ms later, after handleResponse has already called finishRefresh, so the
        // no-more-data state is set last.
        holder.fragment
            .refreshView
            .postDelayed(NoMoreDataRunnable(this, hasMore), 100)
    }

    override fun onUpdateError(t: Throwable?) {
        holder.fragment.isRequesting = false
    }

    override fun onLoadMoreError(t: Throwable?) {
        holder.fragment.isRequesting = false
        holder.fragment.refreshView.finishLoadMore(false)
    }

    override fun onRefreshError(t: Throwable?) {
        holder.fragment.isRequesting = false
        holder.fragment.run {
            // refreshNum counts both failed refreshes and successful refreshes or updates.
            ++refreshNum
        }
        holder.fragment.refreshView.finishRefresh(false)
    }

    override fun onInitSuccess(response: Any?, hasMore: Boolean) {
        response as List<Any?>
        holder.fragment.isRequesting = false
        // Initial load also resets paging, but unlike handleResponse it leaves refreshNum and the
        // load report alone.
        holder.fragment.pageNum = 1;
        if (response.isNotEmpty()) {
            holder.fragment.showNormalView()

            holder.fragment.mAdapter.updateAllData(response)
            holder.fragment.refreshView.run {
                finishRefresh(
                    0,
                    true,
                    !hasMore
                )
            }
            // Called only when the first result is non-empty; an empty result goes straight to the
            // empty view.
            holder.fragment.firstTimeDataLoaded(holder.fragment.mAdapter)
        } else {
            holder.fragment.showEmptyView();
        }
    }

    override fun onInitError(t: Throwable?) {
        holder.fragment.isRequesting = false
        holder.fragment.showErrorView()
    }

    override fun onLoadMoreSuccess(response: Any?, hasMore: Boolean) {
        response as List<Any?>
        holder.fragment.isRequesting = false
        holder.fragment.run {
            // pageNum grows by one per successful extra page, starting from 1 after any init,
            // refresh or update.
            ++pageNum
        }
        holder.fragment.mAdapter.addData(response)
        holder.fragment.refreshView.run {
            finishLoadMore(
                0,
                true,
                !hasMore
            )
        }
    }

    private fun handleResponse(response: List<Any?>, hasMore: Boolean) {
        var requestKey: String? = null
        // For EListFragment each stored count is shifted by a random value from -100 to 100, since
        // the upper bound 101 is exclusive. For example, 1500 becomes somewhere from 1400 to 1600.
        if (holder.fragment is EListFragment) {
            for (mutableEntry in OnlineCounts.counts()) {
                OnlineCounts.counts().put(
                    mutableEntry.key,
                    (mutableEntry.value as Int) + Random.nextInt(-100, 101)
                )
            }
            requestKey = "online_game_list"
        } else if (holder.fragment is RankingListFragment) {
            requestKey = "game_ranking_list"
        }
        // Other fragment types leave requestKey null, which is still passed on.
        ListReport.onListLoaded(requestKey)

        holder.fragment.isRequesting = false
        holder.fragment.run {
            ++refreshNum
        }
        holder.fragment.pageNum = 1;
        if (response.isNotEmpty()) {
            holder.fragment.showNormalView()

            holder.fragment.mAdapter.updateAllData(response)
            holder.fragment.refreshView.run {
                // The third argument is true exactly when the loader reports no further pages.
                finishRefresh(
                    0,
                    true,
                    !hasMore
                )
            }

        } else {
            holder.fragment.showEmptyView()
        }
    }
}
