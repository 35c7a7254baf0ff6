/*
 * Inflates a login bar layout into this ConstraintLayout. Tapping its login text sends a click
 * event and then opens the login screen. Both constructors store the context and build the view
 * the same way. The context must be an Activity, because the click handler casts it.
 */
package com.game.aggregation.carousel.business.me

import com.game.aggregation.carousel.R
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallefen.LoginActivity
import tracking.EventTracker

class LoginBar : ConstraintLayout {

    private lateinit var mActivity:Context

    constructor(context: Context, attributeSet: AttributeSet): super(context,attributeSet){
        mActivity = context
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int): super(context,attributeSet,defStyleAttr){
        mActivity = context
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.login_bar, this)
        val tvBarLogin = inflate.findViewById<TextView>(R.id.tv_user_login);
        // The safe call means that if the layout has no such TextView, no listener is attached and
        // the bar does nothing.
        tvBarLogin?.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                EventTracker(mActivity, "click_content", HashMap<String, String>().apply {
                    put("pve_cur", "/me/login")
                }, null).send()
                // The return screen's class name is built from the package name, so it points at
                // that package's MainActivity.
                LoginActivity.launch((mActivity as Activity), "", context.packageName+".MainActivity",true,true,true)
            }

        })

    }
}
