/*
 * Wraps a feed ad in a ConstraintLayout: every constructor inflates the same layout into this
 * view, finds the AdGameFeedItemView in it and starts loading an ad, so loading begins as soon as
 * the view is built, whether from code or from XML.
 */
package com.game.aggregation.carousel.widget

import com.game.aggregation.carousel.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.anythink.nativead.api.ATNative
import com.braberio.ad.AdGameFeedItemView

/**
 * 信息流广告View
 */
class InformationFlowView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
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


    private fun initView() {
        val informationFlowAdView =
            LayoutInflater.from(context).inflate(R.layout.view_information_flow_ad, this).findViewById<AdGameFeedItemView>(
                R.id.information_flow_ad
            )
        // Called before startLoadAd so that the scenario entry comes before the load; the same
        // string is passed as both arguments.
        ATNative.entryAdScenario("f64df221f3d3dd", "f64df221f3d3dd")
        // The ?. skips loading instead of throwing when the id is not found in the inflated
        // layout.
        informationFlowAdView?.startLoadAd("F5zpOjdA-jUGhIu6S", "/main/feed")
    }

}
