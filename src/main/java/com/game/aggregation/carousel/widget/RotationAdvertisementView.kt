/*
 * Builds an auto-advancing image carousel: a horizontal RecyclerView with a PagerSnapHelper shows
 * one page at a time from RotationAdvertisementAdapter. A scroll listener keeps currentIndex at
 * the middle visible position. While the view is attached, a Timer posts a smooth scroll to the
 * next index every three seconds. Attaching starts the timer and detaching cancels it, so the two
 * calls must come in pairs.
 */
package com.game.aggregation.carousel.widget

import com.game.aggregation.carousel.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask

/**
 * 轮播广告View
 */
class RotationAdvertisementView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }


    private var mView: View? = null
    private lateinit var rotationAdvertisementRv: RecyclerView
    private var snapHelper: PagerSnapHelper? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var rotationAdvertisementHolder: RotationAdvertisementAdapter? = null

    /**
     * Shared by the scroll listener, which resets it on each scroll-state change, and the timer
     * task, which increments it. Both run on the main thread because the task posts its work.
     */
    private var currentIndex = 0//当前RecyclerView显示的item索引
    private var timer: Timer? = null

    private fun initView() {
        mView = LayoutInflater.from(context).inflate(R.layout.view_rotation_advertisement, this)
        rotationAdvertisementRv = mView?.findViewById(R.id.rotationAdvertisementRv)!!
        rotationAdvertisementRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Example: with positions 4 and 5 partly visible, (4 + 5) / 2 = 4. Once the view
                // has snapped to a single page, first and last are equal and the index is that
                // page.
                if (currentIndex != (firstVisibleItemPosition + lastVisibleItemPosition) / 2) {
                    currentIndex = (firstVisibleItemPosition + lastVisibleItemPosition) / 2
                }
            }
        })
        snapHelper = PagerSnapHelper()
        snapHelper!!.attachToRecyclerView(rotationAdvertisementRv)
        mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        rotationAdvertisementRv.layoutManager = mLinearLayoutManager
        //三张图片
        val iv1 = ImageView(context)
        iv1.setImageResource(R.drawable.bmg_rotation_ad)
        val iv2 = ImageView(context)
        iv2.setImageResource(R.drawable.bmg_rotation_ad_1)
        val iv3 = ImageView(context)
        iv3.setImageResource(R.drawable.bmg_rotation_ad_2)
        // These views only fix the adapter's list size at three; the adapter creates its own
        // ImageViews when binding.
        val imageViews: MutableList<ImageView> = ArrayList<ImageView>()
        imageViews.add(iv1)
        imageViews.add(iv2)
        imageViews.add(iv3)
        rotationAdvertisementHolder = RotationAdvertisementAdapter(context, imageViews)
        rotationAdvertisementRv.adapter = rotationAdvertisementHolder
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        timer = Timer()
        // The first scroll comes after a 3000 ms delay, then one every 3000 ms. TimerTask.run
        // executes on the timer's background thread, so the scroll is posted to the view's
        // main-thread queue.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                rotationAdvertisementRv.post {
                    rotationAdvertisementRv.smoothScrollToPosition(++currentIndex)
                }
            }
        }, 3000, 3000)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer's thread; a later attach creates a new Timer.
        timer!!.cancel()
    }
}
