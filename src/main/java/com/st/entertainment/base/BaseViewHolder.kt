/*
 * Base RecyclerView holder: bind stores the item, passes only non-null data to onBind, then calls
 * statsShow while the shared onBindStatsShow flag is on.
 */
package com.st.entertainment.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import stats.StatsShowable
import analytics.Analytics as MadsDatabase

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), StatsShowable {

    var itemData: T? = null
        private set

    fun bind(position: Int, data: T?) {
        this.itemData = data
        // Null data is still stored in itemData but never reaches onBind.
        data?.let {
            onBind(position, data)
        }
        if (onBindStatsShow) {
            statsShow()
        }
    }

    abstract fun onBind(position: Int, data: T)

    open fun onUnBind() {
    }

    abstract override fun statsShow()

    companion object {
        // Shared by every holder and computed once from 18f when the companion is first used.
        var firstAndLastHorizontalPositionMargin = MadsDatabase.dpToPx(18f)

        //item曝光统计逻辑，开启时在bind后立即执行
        var onBindStatsShow = true
    }
}
