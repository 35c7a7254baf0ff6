/*
 * Shows a web page in a WebView wrapper below a title bar whose look comes from intent extras.
 * onCreate loads the URL first and then styles the status bar and the title bar. The back button
 * walks back through WebView history before it closes the screen. onDestroy hides and destroys the
 * WebView before the superclass teardown.
 */
package com.game.aggregation.carousel.score.view

import com.game.aggregation.carousel.R
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braberio.base.BaseActivity
import app.util.StatusBarUtils

open class BrowserActivity : BaseActivity() {

    private lateinit var mWebViewWrapper :WebViewWrapper
    private lateinit var ivTitleBack    :ImageView
    private lateinit var tvTitleTitle   :TextView
    private lateinit var layoutTitleBack    :View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        mWebViewWrapper = requireViewById(R.id.web_view_wrapper)
        // With no URL extra, an empty string is stored and loaded.
        val url = intent.extras?.getString("carousel_url_key") ?: ""
        mWebViewWrapper.url = url
        mWebViewWrapper.webView.loadUrl(url)

        //标题栏修改
        ivTitleBack = requireViewById(R.id.ivTitleBack)
        tvTitleTitle = requireViewById(R.id.tvTitleTitle)
        layoutTitleBack = requireViewById(R.id.title)
        ivTitleBack.setOnClickListener { onBackPressed() }

        val title = intent.extras?.getString("carousel_title_key") ?: ""
        // The default of true applies only when there are no extras at all; if extras exist
        // without this key, Bundle.getBoolean returns false.
        val isBlack = intent.extras?.getBoolean("carousel_title_color") ?: true
        tvTitleTitle.text = title
        // The title "ignore" hides the whole title bar, but the color branches below still run.
        if(title == "ignore"){
            layoutTitleBack.visibility = View.GONE
        }
        if(isBlack){
            StatusBarUtils.setStatusBarColor2(this, Color.BLACK, false)
            ivTitleBack.setImageResource(R.mipmap.icon_back_light)
            tvTitleTitle.setTextColor(resources.getColor(com.ironsource.sdk.mediation.R.color.white))
            layoutTitleBack.setBackgroundColor(resources.getColor(R.color.black))
        }else{
            StatusBarUtils.setStatusBarColor2(this, Color.WHITE, true)
            layoutTitleBack.setBackgroundColor(resources.getColor(com.ironsource.sdk.mediation.R.color.white))
        }
        // This runs after the color branch, so "hide" overrides its background with transparent
        // and hides the title text that was just set.
        if(title=="hide"){
            if(isBlack){
                StatusBarUtils.setStatusBarColor2(this, Color.BLACK, false)
                ivTitleBack.setImageResource(R.mipmap.icon_back_light)
            }else{
                StatusBarUtils.setStatusBarColor2(this, Color.WHITE, true)
            }
            tvTitleTitle.visibility = View.GONE
            layoutTitleBack.setBackgroundColor(resources.getColor(R.color.color_transparent))
        }
    }


    override fun onBackPressed() {
        // Goes back a page while history exists and closes the screen only when history is empty.
        if (mWebViewWrapper.webView.canGoBack()) {
            mWebViewWrapper.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is hidden and destroyed before the superclass teardown.
        mWebViewWrapper.webView.visibility = View.GONE
        mWebViewWrapper.webView.destroy()
        super.onDestroy()
    }
}
