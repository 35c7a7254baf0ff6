/*
 * DiffUtil callback for two ECard lists. Cards are the same item when their ids match. Contents
 * match only when id, style, title and every nested item, compared pairwise by position with
 * AppInfoUtils.isSameItem, all agree.
 */
package com.st.entertainment.base

import androidx.recyclerview.widget.DiffUtil
import com.st.entertainment.core.net.ECard
import v2.AppInfoUtils

class SDKECardDiffCallback(
    private val old: List<ECard>,
    private val new: List<ECard>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size;
    }

    override fun getNewListSize(): Int {
        return new.size;
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, and two nulls compare as equal ids.
        return old.getOrNull(oldItemPosition)?.id == new.getOrNull(newItemPosition)?.id;
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old.getOrNull(oldItemPosition)
        val newItem = new.getOrNull(newItemPosition)

        if (oldItem == null && newItem == null) {
            return true
        }
        if (oldItem == null || newItem == null) {
            return false
        }

        // Any exception thrown while comparing is treated as changed content.
        return try {
            if (oldItem.id != newItem.id) {
                false
            } else if (oldItem.style != newItem.style) {
                false
            } else if (oldItem.title != newItem.title) {
                false
            } else {
                // A null items list counts as empty, so null and empty compare equal.
                val oldItemList = oldItem.items ?: mutableListOf()
                val newItemList = newItem.items ?: mutableListOf()

                // The size check keeps the indexed loop below within both lists; for example, 3
                // items against 4 returns false at once.
                if (oldItemList.size != newItemList.size) {
                    false
                } else {
                    val count = oldItemList.size
                    for (i in 0 until count) {
                        val it1 = oldItemList[i]
                        val it2 = newItemList[i]
                        if (!AppInfoUtils.isSameItem(it1, it2)) {
                            return false
                        }
                    }
                    true
                }
            }
        } catch (e: Exception) {
            false
        }
    }
}
