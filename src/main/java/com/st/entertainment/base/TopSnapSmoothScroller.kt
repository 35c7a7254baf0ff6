/*
 * Smooth scroller that finishes vertical scrolls with the target view aligned to the list's start.
 */
package com.st.entertainment.base

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapSmoothScroller(
    private val ctx: Context,
    context: Context
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
