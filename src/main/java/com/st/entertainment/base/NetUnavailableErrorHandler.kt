/*
 * Rx consumer that ignores the value it receives. It switches the error view's button text,
 * description and icon to the network-unavailable resources.
 */
package com.st.entertainment.base

import android.widget.ImageView
import android.widget.TextView
import io.reactivex.rxjava3.functions.Consumer
import com.st.entertainment.R

class NetUnavailableErrorHandler(
    private val buttonView: TextView,
    private val descView: TextView,
    private val iconView: ImageView
) : Consumer<Any> {
    override fun accept(t: Any) {
        buttonView.setText(R.string.e_error_common_net_unavailable_btn)
        descView.setText(R.string.e_error_common_net_unavailable_desc)
        iconView.setImageResource(R.drawable.e_error_net_unavailable_icon)
    }
}
