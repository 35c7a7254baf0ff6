/*
 * Loads a URL from an intent extra into a WebView and exposes this activity to page scripts as
 * JsCallAndroid. Through it, the page can close the screen or open a link outside the app.
 * openBrowser builds an intent from either an intent URI or a plain URL. On Huawei devices it also
 * tries to pin the intent to a browser package chosen by getDefaultBrowser. Back and destroy
 * handling match the plain browser screen.
 */
package com.game.aggregation.carousel.score.view

import com.game.aggregation.carousel.R
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.braberio.base.BaseActivity
import app.util.StatusBarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BrowserInteractActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which callers pass the URL to load.
         */
        const val KEY_EXTRAS_URL_INTERACT = "interact_url"
    }

    lateinit var mWebViewWrapper :WebViewMaticooWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_interact)

        mWebViewWrapper = requireViewById(R.id.webViewWrapper)
        val url = intent.extras?.getString(KEY_EXTRAS_URL_INTERACT) ?: ""
        mWebViewWrapper.url = url
        //载入页面
        mWebViewWrapper.webView.loadUrl(url)
        //修改状态栏
        StatusBarUtils.setStatusBarColor2(this, Color.BLACK, false)
        initInterface()

    }


    private fun initInterface() {
        //js调用
        mWebViewWrapper.webView.addJavascriptInterface(this, "JsCallAndroid")
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun close() {
        // JavascriptInterface calls arrive on a WebView background thread, so the close is posted
        // to the main thread. Calling super skips this class's onBackPressed, so the screen closes
        // even when the WebView has history.
        lifecycleScope.launch(Dispatchers.Main){
            Log.d("muccc", "back")
            super.onBackPressed()
        }
    }

    @JavascriptInterface
    open fun  openBrowser(url: String) {
        try {
            var intent : Intent
            // URLs starting with "intent" are parsed as intent URIs; any other URL becomes an
            // ACTION_VIEW intent on that URI.
            intent = if ( url.startsWith("intent")) {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            if (intent != null) {
                if (isHw()) {
                    // getDefaultBrowser can return null, in which case no package is pinned.
                    intent.setPackage(getDefaultBrowser())
                }
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and selector makes the intent resolve through its action,
                // data and browsable category instead of a class named in the URI.
                intent.component = null
                intent.selector = null
                // Assigning flags replaces any flags carried in a parsed intent URI.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            }
            // A malformed URI or a missing handler throws; the exception is swallowed, so the page
            // gets no result either way.
            startActivity(intent)
        } catch (ignore: Exception) {
        }
    }

    open fun isHw(): Boolean {
        return "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * Resolves an https intent to its default handler. A null or "android" result means no default
     * is set, so the method falls back to Chrome only when Chrome is installed as a non-system
     * app. For example, if the resolver returns "android" and Chrome is a system app, the method
     * returns null.
     */
    open fun getDefaultBrowser(): String? {
        var pkg: String? = null
        val cns: MutableList<String> = java.util.ArrayList()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
        val browser = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (browser != null && browser.activityInfo != null) {
            pkg = browser.activityInfo.packageName
        }
        if (pkg == null || "android" == pkg) {
            val list = packageManager.queryIntentActivities(intent, 0)
            for (info in list) {
                // system apps are skipped
                if (info.activityInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                    cns.add(info.activityInfo.packageName)
                }
            }
            if (cns.contains("com.android.chrome")) {
                pkg = "com.android.chrome"
            }
        }
        return pkg
    }

    override fun onBackPressed() {
        // Goes back a page while history exists and closes the screen only when history is empty.
        Log.d("muccc", "click_back")
        if (mWebViewWrapper.webView.canGoBack()) {
            mWebViewWrapper.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mWebViewWrapper.webView.visibility = View.GONE
        mWebViewWrapper.webView.destroy()
        super.onDestroy()
    }

}
