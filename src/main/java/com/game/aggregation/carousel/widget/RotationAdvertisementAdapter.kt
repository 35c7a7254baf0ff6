/*
 * Feeds an endless carousel: getItemCount reports Int.MAX_VALUE, and onBindViewHolder picks one of
 * three drawables by position modulo the list size, then places a freshly built ImageView in the
 * holder's FrameLayout on each bind. The passed list is used only for its size.
 */
package com.game.aggregation.carousel.widget

import com.game.aggregation.carousel.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播广告适配器
 */
class RotationAdvertisementAdapter(private val mContext: Context, list: List<ImageView>) :
    RecyclerView.Adapter<RotationAdvertisementHolder>() {
    private var mView: View? = null
    private val list: List<ImageView> = list

    override fun onBindViewHolder(viewHolder: RotationAdvertisementHolder, position: Int) {
        val iv = ImageView(mContext)

        // Example: with three views, position 4 gives 4 % 3 = 1, so the second drawable is shown.
        // An empty list makes the modulo throw, and a list of more than three leaves higher
        // remainders without an image.
        if (position % list.size == 0) {
            iv.setImageResource(R.drawable.bmg_rotation_ad)
        } else if (position % list.size == 1) {
            iv.setImageResource(R.drawable.bmg_rotation_ad_1)
        } else if (position % list.size == 2) {
            iv.setImageResource(R.drawable.bmg_rotation_ad_2)
        }

        // Clears any image left over from an earlier bind of a recycled holder, so each cell holds
        // exactly one ImageView.
        if (viewHolder.iRaLayout.childCount == 0) {
            viewHolder.iRaLayout.addView(iv)
        } else {
            viewHolder.iRaLayout.removeAllViews()
            viewHolder.iRaLayout.addView(iv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RotationAdvertisementHolder {
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_rotation_advertisement, parent, false)
        return RotationAdvertisementHolder(mView!!)
    }

    override fun getItemCount(): Int {
        // Since the end is never reached, the carousel can keep scrolling forward.
        return Int.Companion.MAX_VALUE
    }
}
