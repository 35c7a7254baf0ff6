/*
 * Caches the item's iRaLayout FrameLayout, which the adapter refills on each bind; construction
 * throws if the id is absent.
 */
package com.game.aggregation.carousel.widget

import com.game.aggregation.carousel.R
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播图ViewHolder
 */
class RotationAdvertisementHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var iRaLayout: FrameLayout

    init {
        iRaLayout = itemView.findViewById<FrameLayout>(R.id.iRaLayout)!!
    }
}
