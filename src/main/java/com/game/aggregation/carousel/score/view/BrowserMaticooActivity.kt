/*
 * Loads a URL into a WebView and hands the back button to the page. Pressing back calls the page's
 * clickBackButton script, and the page closes the screen by calling adBridge.goBack. The screen
 * therefore closes through back only if the page answers that call.
 */
package com.game.aggregation.carousel.score.view

import com.game.aggregation.carousel.R
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.braberio.base.BaseActivity
import app.util.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BrowserMaticooActivity : BaseActivity() {

    lateinit var mWebViewWrapper :WebViewMaticooWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_interact)

        mWebViewWrapper = requireViewById(R.id.webViewWrapper)
        // With no URL extra, an empty string is loaded.
        val url = intent.extras?.getString(KEY_EXTRAS_URL_MATICOO) ?: ""
        mWebViewWrapper.url = url

        mWebViewWrapper.webView.loadUrl(url)
        StatusBarUtils.setStatusBarColor2(this, Color.BLACK, false)
        initInterface()

    }


    private fun initInterface() {
        mWebViewWrapper.webView.addJavascriptInterface(this, "adBridge")
    }

    @JavascriptInterface
    fun goBack() {
        // The bridge call is moved to the main thread. Calling super skips this class's
        // onBackPressed, which would otherwise ask the page again and never close the screen.
        lifecycleScope.launch(Dispatchers.Main){
            Log.d("muccc", "back")
            super.onBackPressed()
        }

    }



    override fun onBackPressed() {
        Log.d("muccc", "click_back")
        // If the page defines no clickBackButton, pressing back does nothing and the screen stays
        // open.
        mWebViewWrapper.webView.loadUrl("javascript:clickBackButton()")
    }

    override fun onDestroy() {
        // The WebView is hidden and destroyed before the superclass teardown.
        mWebViewWrapper.webView.visibility = View.GONE
        mWebViewWrapper.webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_EXTRAS_URL_MATICOO = "maticoo_url"
    }

}
