package com.st.entertainment.base

import android.widget.ImageView
import android.widget.TextView
import ck.e_2
import com.st.entertainment.R

class NetUnavailableErrorHandler(
    private val buttonView: TextView,
    private val descView: TextView,
    private val iconView: ImageView
) : e_2 {
    override fun accept(t: Any?) {
        buttonView.setText(R.string.e_error_common_net_unavailable_btn)
        descView.setText(R.string.e_error_common_net_unavailable_desc)
        iconView.setImageResource(R.drawable.e_error_net_unavailable_icon)
    }
}
