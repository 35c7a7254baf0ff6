package page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;

import aidl.IHybridStatsService;
import app.hybrid.aidl.WebOtherInterface;
import activityhelper.BaseHybridActivityHelper;
import bridge.ActivityResultHelper;
import bridge.JsBridge;
import com.melrora.base.core.stats.StatsManager;
import com.melrora.hybrid.action.dto.InterLevelAction;
import com.melrora.hybrid.HybridConfig;
import com.melrora.hybrid.service.HybridService;
import com.melrora.hybrid.service.HybridServiceBinder;
import com.melrora.hybrid.ui.BaseHybridActivity;
import events.StatsEventFactory;
import logging.Logger;
import web.HybridWebClient;
import web.WebViewPool;
import webview.HybridWebView;
import webview.WebPageController;

/**
 * Runs a hybrid page for its activity: takes a WebView from the pool, puts the JS bridge on it,
 * loads the url of the intent and reports the page's stats. A remote page (in the web process)
 * binds HybridService and reaches the main process's stats and bridge services through it.
 */
public class HybridActivityHelperImpl extends BaseHybridActivityHelper implements WebPageController.Callback {

    public interface OnKeyBackListener {
        void onKeyBack();
    }

    public interface BackPressedInterceptor {
        boolean onBackPressed();
    }

    public interface OnResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public BaseHybridActivity activity;
    public HybridConfig.ActivityConfig config;
    public String pageTag;
    public long startTime;
    public HybridWebView webView;
    public WebClientHolder webClientHolder;
    public WebPageController pageController;
    public ActivityResultHelper resultHelper;
    public HybridServiceBinder serviceBinder;
    public IHybridStatsService statsService;
    public OnResultListener resultListener;
    public OnKeyBackListener keyBackListener;
    public BackPressedInterceptor backPressedInterceptor;
    public boolean receiverRegistered;
    public InterLevelAction jsApi;

    // reloads a page that failed to load once the network is back
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null && info.isConnected() && webView != null && webView.errorCode != Integer.MAX_VALUE) {
                webView.errorCode = Integer.MAX_VALUE;
                webView.webView.reload();
            }
        }
    };

    public HybridActivityHelperImpl(BaseHybridActivity activity, boolean isRemote) {
        this.activity = activity;
        this.config = HybridConfig.ActivityConfig.fromIntent(activity.getIntent(), isRemote);
        this.pageTag = config.portal;
        this.resultHelper = new ActivityResultHelper(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        startTime = SystemClock.elapsedRealtime();
        if (config.isRemote) {
            serviceBinder = new HybridServiceBinder(activity);
            activity.bindService(new Intent(activity, HybridService.class), serviceBinder.connection, Context.BIND_AUTO_CREATE);
        }
        webView = obtainWebView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        JsBridge jsBridge = new JsBridge(activity, serviceBinder);
        pageController = new WebPageController(webView);
        pageController.setCallback(this);
        HybridWebClient webClient = new HybridWebClient(jsBridge, pageController);
        webClientHolder = new WebClientHolder(webClient, jsBridge);
        webView.webView.getSettings().setJavaScriptEnabled(true);
        webView.webView.getSettings().setDomStorageEnabled(true);
        webView.webView.addJavascriptInterface(jsBridge, "carouselBridge");
        // the page's JS APIs (client.invoke(name, paramsJson, callbackName)); BaseHybridActivity removes "client" on destroy
        jsApi = new InterLevelAction(activity, Logger.isDebug());
        jsApi.registerAll(Logger.isDebug());
        webView.webView.addJavascriptInterface(jsApi.client(webView.webView), "client");
        webView.webView.setWebViewClient(webClient);
        resultHelper.jsBridge = jsBridge;
        resultHelper.webView = webView;
        resultHelper.loggedIn = jsBridge.isLogin();
        synchronized (this) {
            activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
        if (config.url != null) {
            webView.loadUrl(config.url);
        }
    }

    // an idle pooled WebView if there is one, else a new one; either way on this activity
    private HybridWebView obtainWebView() {
        synchronized (WebViewPool.lock) {
            HybridWebView view;
            if (!WebViewPool.idleWebViews.isEmpty()) {
                view = WebViewPool.idleWebViews.remove(0);
                ((MutableContextWrapper) view.getContext()).setBaseContext(activity);
            } else {
                view = new HybridWebView(new MutableContextWrapper(activity));
                WebViewPool.webViews.add(view);
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    public IHybridStatsService obtainStatsService() {
        if (serviceBinder == null) {
            return null;
        }
        return IHybridStatsService.Stub.asInterface(serviceBinder.getBinder(1));
    }

    /** Tells the page it is in front again. */
    public void notifyResume(boolean isRemote, String url, String source) {
        Logger.log("Hybrid", source + " remote=" + isRemote + " url=" + url);
        if (webView != null) {
            webView.webView.onResume();
            webView.loadUrl("javascript:window.onPageResume && window.onPageResume()");
        }
    }

    public void onPause() {
        if (webView != null) {
            webView.loadUrl("javascript:window.onPagePause && window.onPagePause()");
            webView.webView.onPause();
        }
        if (!config.isRemote && activity != null) {
            StatsManager.onPageEnd(activity, activity.getClass().getName());
        }
    }

    @Override
    public void onPageLoaded(String url, long loadMillis) {
        if (!config.isRemote) {
            StatsManager.logEvent(activity, "WebView_Page_Start", StatsEventFactory.buildPageStartParams(config.portal, url, loadMillis));
            return;
        }
        try {
            WebOtherInterface other = WebOtherInterface.Stub.asInterface(serviceBinder.getBinder(3));
            if (other != null) {
                other.reportPageStart(config.portal, url, loadMillis);
            }
        } catch (Exception e) {
            Logger.log("Hybrid", e.getLocalizedMessage());
        }
    }
}
