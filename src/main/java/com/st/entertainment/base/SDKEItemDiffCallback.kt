/*
 * DiffUtil callback for two EItem lists. Items match by id, and contents match when
 * AppInfoUtils.isSameItem agrees; out-of-range positions read as null.
 */
package com.st.entertainment.base

import androidx.recyclerview.widget.DiffUtil
import com.st.entertainment.core.net.EItem
import v2.AppInfoUtils

class SDKEItemDiffCallback(
    private val old: List<EItem>,
    private val new: List<EItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size;
    }

    override fun getNewListSize(): Int {
        return new.size;
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old.getOrNull(oldItemPosition)?.id == new.getOrNull(newItemPosition)?.id;
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old.getOrNull(oldItemPosition)
        val newItem = new.getOrNull(newItemPosition)

        // Two nulls count as equal content, while a single null counts as changed.
        return if (oldItem == null || newItem == null) {
            oldItem == null && newItem == null
        } else {
            AppInfoUtils.isSameItem(oldItem, newItem)
        }
    }
}
