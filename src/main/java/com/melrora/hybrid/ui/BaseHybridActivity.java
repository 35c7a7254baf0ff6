/*
 * Base activity for hybrid web pages, local or remote. Subclasses must assign
 * mHybridActivityHelper, a HybridActivityHelperImpl, right after calling super.onCreate, because
 * every later callback casts it and reads its state. onResume restarts the ping and connectivity
 * probes, reports page entry either to StatsManager or to the remote stats service, and re-checks
 * login for pages opened for a result. onDestroy reports page exit with its duration, returns the
 * WebView to the pool or destroys it, unbinds the remote service and clears the helper's
 * references. finish copies the page's result extras into the activity result.
 */
package com.melrora.hybrid.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import account.HybridInfoProvider;

import aidl.IHybridBridgeService;
import aidl.IHybridStatsService;

import ad.sdk.support.AppContext;

import bridge.ActivityResultHelper;
import bridge.JsBridge;

import com.melrora.base.core.net.ConnectTestTask;
import com.melrora.base.core.net.ConnectivityTester;
import com.melrora.base.core.net.Ping;
import com.melrora.base.core.net.PingTask;
import com.melrora.base.core.stats.StatsManager;
import com.melrora.hybrid.HybridConfig;
import com.melrora.hybrid.R;
import com.melrora.hybrid.service.HybridServiceBinder;

import contract.HybridActivityHelper;

import events.EventBus;

import inject.HybridInjectInterface;

import locator.HybridInjector;

import logging.Logger;

import page.HybridActivityHelperImpl;
import page.StatsPageInTask;
import page.WebClientHolder;

import params.ParamUtils;

import app.permission.PermissionUtils;

import events.StatsEventFactory;

import task.TaskExecutor;

import tracking.EventReporter;

import util.UrlUtils;

import web.HybridWebClient;
import web.WebViewPool;

import webview.HybridWebView;
import webview.WebPageController;

import java.util.HashMap;
import java.util.Map;

public class BaseHybridActivity extends FragmentActivity implements PermissionUtils.PermissionRequester {

  public HybridActivityHelper mHybridActivityHelper;


  /**
   * Stores the callback that onRequestPermissionsResult later forwards to; a second call replaces
   * the first.
   */
  @Override
  public void setPermissionRequestListener(PermissionUtils.PermissionCallback callback) {
    mPermissionCallback = callback;
  }

  public PermissionUtils.PermissionCallback mPermissionCallback;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the layout is set here; subclasses create the helper after this returns, so the helper
    // can find its views.
    setContentView(R.layout.hybrid_web_activity);
  }

  public HybridActivityHelper getHybridActivityHelper() {
    return mHybridActivityHelper;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onStart() {
    // If the framework's onStart throws, the activity closes itself rather than crashing the
    // process.
    try {
      super.onStart();
    } catch (Throwable e) {
      finish();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    HybridActivityHelperImpl helper = (HybridActivityHelperImpl) mHybridActivityHelper;
    int sdkInt = Build.VERSION.SDK_INT;
    boolean loggedIn = false;
    // 恢复Ping探测任务
    pingStart:
    {
      // Ping runs only above API 23 and when enabled. Under the lock, state 1 means a task is
      // already running, so nothing happens. State 3 is set back to 1 and waiting threads are
      // woken, which reuses the existing task. Any other state registers the connectivity receiver
      // and submits a new PingTask.
      if (sdkInt > 23 && Ping.Config.enabled) {
        // The stop flag is cleared before the state check, so both a reused task and a new task
        // see it as cleared.
        Ping.stopped.set(false);
        synchronized (Ping.TaskState.lock) {
          int state = Ping.TaskState.state;
          if (state == 1) {
            Logger.log("Ping", "ping task is running");
            break pingStart;
          }
          if (state == 3) {
            Ping.TaskState.state = 1;
            Ping.TaskState.lock.notifyAll();
            Logger.log("Ping", "ping task re running");
            break pingStart;
          }
          Ping.TaskState.state = 1;
          IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
          AppContext.context.registerReceiver(Ping.receiver, filter);
        }
        try {
          Logger.log("Ping", "start ping task");
          TaskExecutor.executeSingle(new PingTask());
        } catch (Exception e) {
        }
      }
    }
    // 恢复连通性检测
    ConnectivityTester.stopped.set(false);
    ConnectivityTester.State currentState = ConnectivityTester.state.get();
    ConnectivityTester.State running = ConnectivityTester.State.Running;
    // A connectivity test starts only when the tester is not Running, is enabled and has a
    // non-empty test URL; its receiver is registered in the same step.
    if (currentState != running && (ConnectivityTester.enabled && (!TextUtils.isEmpty(ConnectivityTester.testUrl)
        && ConnectivityTester.state.get() != running))) {
      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      AppContext.context.registerReceiver(ConnectivityTester.receiver, filter);
      TaskExecutor.execute(new ConnectTestTask("Connect.Test"));
    }
    // 页面进入统计，远程模式下服务未就绪时延迟重试
    BaseHybridActivity activity = helper.activity;
    // Local pages report entry directly to StatsManager. In every other case the stats service is
    // fetched from the other process. If it is not ready yet, StatsPageInTask retries after 1000
    // ms on this thread's Handler.
    if (activity != null && !helper.config.isRemote) {
      StatsManager.onPageStart(activity.getClass().getName(), helper.pageTag);
    } else if ((helper.statsService = helper.obtainStatsService()) != null) {
      Logger.log("Hybrid", "statsPageIn");
      try {
        helper.statsService.statsPageIn(helper.activity.getClass().getName(), helper.pageTag);
      } catch (Exception e) {
        Logger.log("Hybrid", e.getLocalizedMessage());
      }
    } else {
      new Handler().postDelayed(new StatsPageInTask(helper), 1000L);
    }
    HybridConfig.ActivityConfig config = helper.config;
    helper.notifyResume(config.isRemote, config.url, "ActivityHelperOnResume");
    // Only pages waiting on a result sync the result helper with the current bridge and WebView.
    if (helper.resultListener != null) {
      ActivityResultHelper resultHelper = helper.resultHelper;
      JsBridge jsBridge = helper.webClientHolder.jsBridge;
      HybridWebView webView = helper.webView;
      resultHelper.jsBridge = jsBridge;
      String presetCallbackName = resultHelper.presetCallbackName;
      // A preset callback name only fills an empty one and never overwrites a name the page
      // already set.
      if (presetCallbackName != null && jsBridge.callbackName == null) {
        jsBridge.callbackName = presetCallbackName;
      }
      // The preset page name replaces the bridge's name only when both are non-empty.
      if (!TextUtils.isEmpty(resultHelper.presetPageName) && !TextUtils.isEmpty(resultHelper.jsBridge.pageName)) {
        resultHelper.jsBridge.pageName = resultHelper.presetPageName;
      }
      resultHelper.webView = webView;
      Boolean wasLoggedIn = resultHelper.loggedIn;
      // 未登录时重新检查登录状态，登录成功后通知页面
      if (wasLoggedIn != null && !wasLoggedIn) {
        try {
          if (jsBridge.remoteBinder == null) {
            loggedIn = HybridInfoProvider.isLoggedIn();
          } else {
            IHybridBridgeService bridgeService = jsBridge.getRemoteService();
            if (bridgeService != null) {
              loggedIn = bridgeService.callBoolean(36, "");
            }
          }
        } catch (Exception e) {
        }
        resultHelper.loggedIn = loggedIn;
        // wasLoggedIn is false in this branch, so the page's loginSuccess() runs only when login
        // changes from false to true.
        if (!wasLoggedIn && resultHelper.loggedIn) {
          try {
            resultHelper.webView.loadUrl("javascript:loginSuccess()");
          } catch (Exception e) {
          }
        }
      }
    }
    try {
      // The tracker is told about the resume after the stats and login work, using the configured
      // portal.
      HybridInjector.getPageTracker().onPageResume(helper.config.portal, helper.activity);
    } catch (Exception e) {
      Logger.log("Hybrid", e.getLocalizedMessage());
    }
  }

  @Override
  public void onPause() {
    // Errors from the framework or from the helper's pause are swallowed, so pausing never crashes
    // the page.
    try {
      super.onPause();
      ((HybridActivityHelperImpl) mHybridActivityHelper).onPause();
    } catch (Throwable e) {
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    HybridActivityHelperImpl helper = (HybridActivityHelperImpl) mHybridActivityHelper;
    // Exit stats need both a config and a WebView. An errorCode of Integer.MAX_VALUE means no
    // error; any other code is put in front of showDetail, so code -2 with detail "timeout" is
    // reported as "-2,timeout".
    if (helper.config != null) {
      HybridWebView webView = helper.webView;
      if (webView != null) {
        if (webView.errorCode != Integer.MAX_VALUE) {
          webView.showDetail = helper.webView.errorCode + "," + helper.webView.showDetail;
        }
        HybridConfig.ActivityConfig config = helper.config;
        String portal = config.portal;
        String configUrl = config.url;
        String showResult = webView.showResult;
        String showDetail = webView.showDetail;
        String pageUrl = webView.getUrl();
        // Time on the page in milliseconds of elapsed realtime since helper.startTime, so
        // wall-clock changes do not affect it.
        long duration = SystemClock.elapsedRealtime() - helper.startTime;
        String statsExtra = config.statsExtra;
        // 页面退出统计
        if (!config.isRemote) {
          StatsManager.onEvent(AppContext.context, "Web_ShowResult",
              StatsEventFactory.buildShowResultParams(portal, configUrl, showResult, showDetail, pageUrl, duration, statsExtra));
        } else {
          IHybridStatsService statsService = helper.obtainStatsService();
          helper.statsService = statsService;
          if (statsService != null) {
            try {
              statsService.statsPageOut(portal, configUrl, showResult, showDetail, pageUrl, duration, statsExtra);
              Logger.log("Hybrid", "statsPageOut");
            } catch (RemoteException e) {
              Logger.log("Hybrid", e.getLocalizedMessage());
            }
          }
        }
        // Clears the show fields and sets the error code back to the no-error value, so the next
        // page that gets this WebView starts without this page's results.
        helper.startTime = 0L;
        webView.showExtra = "";
        webView.showDetail = "";
        webView.showResult = "";
        webView.errorCode = Integer.MAX_VALUE;
        try {
          EventReporter.Builder builder = new EventReporter.Builder();
          builder.name = "html_activity_file_prepare";
          // Reports the normalized configured URL, not the URL the page ended on.
          builder.value = ParamUtils.build(UrlUtils.normalize(helper.config.url));
          builder.report();
          Logger.log("OfflineRes", "OfflineRes must init");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // 释放WebView，池未满时回收复用，否则销毁
    HybridWebView releasedWebView = helper.webView;
    if (releasedWebView != null) {
      WebClientHolder holder = helper.webClientHolder;
      // Each interface removal has its own try, so a failure removing one does not skip the other.
      releasedWebView.setDownloadListener(null);
      try {
        releasedWebView.webView.removeJavascriptInterface("carouselBridge");
      } catch (Throwable e) {
      }
      try {
        releasedWebView.webView.removeJavascriptInterface("client");
      } catch (Throwable e) {
      }
      HybridWebClient webClient = holder.webClient;
      if (webClient != null) {
        webClient.bridge.handler.release();
      }
      WebViewPool pool = WebViewPool.getInstance();
      // Under the pool lock, the view's MutableContextWrapper is pointed back at the application
      // context so the view no longer holds this activity. If fewer than maxIdleCount views are
      // idle, the view is reset and lastResetTime recorded; otherwise it leaves the pool's list
      // and is destroyed.
      synchronized (WebViewPool.lock) {
        ((MutableContextWrapper) releasedWebView.getContext()).setBaseContext(AppContext.context);
        if (WebViewPool.idleWebViews.size() < WebViewPool.maxIdleCount) {
          Logger.log("Hybrid", "resetDelayed webview = " + releasedWebView.hashCode());
          releasedWebView.reset();
          pool.lastResetTime = SystemClock.elapsedRealtime();
        } else {
          Logger.log("Hybrid", "removeWebView webview = " + releasedWebView.hashCode());
          WebViewPool.webViews.remove(releasedWebView);
          releasedWebView.destroy();
        }
      }
      // Drops pending messages and the client and bridge references, so queued work cannot reach
      // this finished page.
      holder.handler.removeCallbacksAndMessages(null);
      holder.webClient = null;
      holder.jsBridge = null;
    }
    HybridConfig.ActivityConfig activityConfig = helper.config;
    // Only remote pages bound the service; an unbind that throws, for example when the service was
    // never bound, is ignored.
    if (activityConfig != null && activityConfig.isRemote) {
      HybridServiceBinder serviceBinder = helper.serviceBinder;
      if (serviceBinder != null) {
        try {
          serviceBinder.context.unbindService(serviceBinder.connection);
        } catch (Exception e) {
        }
      }
    }
    // Locking on the helper makes the check and reset of receiverRegistered atomic, so the
    // receiver is unregistered at most once.
    synchronized (helper) {
      if (helper.receiverRegistered) {
        helper.receiverRegistered = false;
        helper.activity.unregisterReceiver(helper.receiver);
      }
    }
    WebPageController pageController = helper.pageController;
    if (pageController != null) {
      pageController.setCallback(null);
      helper.pageController = null;
    }
    // Clearing the activity reference comes last, after every step above that reads
    // helper.activity.
    helper.activity = null;
    EventBus.InstanceHolder.instance.dispatch("activity_destroy", "");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    HybridActivityHelperImpl helper = (HybridActivityHelperImpl) mHybridActivityHelper;
    try {
      // The listener is called first. If it is null or throws, the exception is swallowed and
      // resultHelper.onActivityResult does not run.
      helper.resultListener.onResult(requestCode, resultCode, data);
      helper.resultHelper.onActivityResult(requestCode, resultCode);
    } catch (Exception e) {
    }
  }

  @Override
  public void finish() {
    HybridActivityHelperImpl helper = (HybridActivityHelperImpl) mHybridActivityHelper;
    ActivityResultHelper resultHelper = helper.resultHelper;
    // 将页面设置的参数作为结果返回
    if (resultHelper.activityRef.get() != null && resultHelper.jsBridge != null) {
      Intent intent = new Intent();
      HashMap<String, String> resultExtras = resultHelper.jsBridge.resultExtras;
      if (resultExtras != null) {
        for (Map.Entry<String, String> entry : resultExtras.entrySet()) {
          intent.putExtra(entry.getKey(), entry.getValue());
        }
      }
      resultHelper.activityRef.get().setResult(RESULT_OK, intent);
    }
    // Pages launched with source "qa_start_app" tell the inject interface when they finish. An
    // empty portal is passed as "share_fm_browser_push".
    if (!TextUtils.isEmpty(helper.config.launchSource) && helper.config.launchSource.equalsIgnoreCase("qa_start_app")) {
      HybridInjectInterface injectInterface = HybridInjector.getInjectInterface();
      if (injectInterface != null) {
        injectInterface.onQuickStartFinish(helper.activity,
            TextUtils.isEmpty(helper.config.portal) ? "share_fm_browser_push" : helper.config.portal);
      }
    }
    super.finish();
  }

  @Override
  public void onContentChanged() {
    super.onContentChanged();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    HybridActivityHelperImpl helper = (HybridActivityHelperImpl) mHybridActivityHelper;
    boolean handled;
    // Back always notifies keyBackListener first. An interceptor then decides whether the key is
    // consumed. Without one, the WebView handles back and the key is always consumed. Other keys
    // go to the framework.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      HybridActivityHelperImpl.OnKeyBackListener keyBackListener = helper.keyBackListener;
      if (keyBackListener != null) {
        keyBackListener.onKeyBack();
      }
      HybridActivityHelperImpl.BackPressedInterceptor interceptor = helper.backPressedInterceptor;
      if (interceptor != null) {
        handled = interceptor.onBackPressed();
      } else {
        HybridWebView webView = helper.webView;
        if (webView != null) {
          webView.handleBack(true);
        }
        handled = true;
      }
    } else {
      handled = false;
    }
    if (handled) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Grant results go to whatever callback was stored last through setPermissionRequestListener.
    PermissionUtils.handlePermissionResult(permissions, grantResults, mPermissionCallback);
  }
}
