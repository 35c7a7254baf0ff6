/*
 * Hosts a WebView that opens a URL taken from the launching intent, with back, forward, refresh,
 * share and open-in-browser buttons, an error view, a full-screen container for video custom
 * views, and a bridge to the system file picker. BrowserWebViewClient sends links that are not
 * http, https or about:blank to other apps and replaces failed loads with the error view.
 * BrowserChromeClient drives the title, the progress bar, alerts, custom views and file choosing.
 * A connectivity receiver reloads after an offline error once the network returns, using
 * mShouldReloadForConnected as the shared flag. Viewing time builds up across startViewing and
 * pauseViewing and is returned as "duration" in the result on finish, and a show-result stats
 * event is logged in onDestroy.
 */
package com.melrora.hybrid.ui.deprecated;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melrora.base.activity.BaseTitleActivity;
import com.melrora.base.core.net.NetUtils;
import com.melrora.base.core.stats.StatsManager;
import com.melrora.hybrid.R;
import com.melrora.tools.core.lang.ContentType;
import com.melrora.tools.core.utils.Utils;
import com.melrora.widget.dialog.confirm.ConfirmDialogFragment;

import ad.sdk.support.AppContext;

import events.StatsEventFactory;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import launcher.IntentLauncher;

import logging.Logger;

import network.NetworkSettings;

import reporting.ErrorStatsTask;

import routing.ShareRouter;

import locator.ServiceLocator;

import share.ShareHelper;

import sharing.ShareContent;

import task.TaskExecutor;

import b9.ImageResHelper;
import toast.Toaster;

import util.UrlUtils;

@Deprecated
public class BrowserActivity extends BaseTitleActivity {
	private static final String TAG = "BrowserActivity";
	private static final int FILE_CHOOSER_RESULT_CODE = 785;
	/**
	 * Query parameter names and values read from the loaded URL by updateScreenStyle:
	 * titlebar=hide hides the title bar, and screen=vertical or screen=horizontal locks the
	 * orientation.
	 */
	public static final String KEY_TITLE_BAR = "titlebar";
    public static final String KEY_SCREE = "screen";
    public static final String VALUE_HIDE = "hide";
    public static final String VALUE_HORIZONTAL = "horizontal";
    public static final String VALUE_VERTICAL = "vertical";


	/**
	 * Intent extra keys read in onCreate, loadView, openByBrowser and the share helpers;
	 * KEY_EXTRAS_URL is also the key of the stats extra map.
	 */
	public static final String KEY_EXTRAS_URL = "url";
	public static final String KEY_EXTRAS_TYPE = "type";
    public static final String KEY_SHOW_OPTION = "opt";
	public static final String KEY_EXTRAS_MSG = "msg";
	public static final String KEY_EXTRAS_DES = "des";
	/**
	 * Resource-id variants of msg and des take precedence over the plain string extras and are
	 * formatted with the page title and current URL as arguments.
	 */
	public static final String KEY_EXTRAS_MSG_RES = "msg_res";
	public static final String KEY_EXTRAS_DES_RES = "des_res";
	public static final String KEY_EXTRAS_THUMBNAIL = "thumbnail";
	public static final String KEY_EXTRAS_WEB_TITLE = "web_title";
	public static final String KEY_EXTRA_FB_CONTENT_URL = "fb_content_url";
    public static final String KEY_EXTRA_FB_CONTENT_URL_RES = "fb_content_url_res";
	/**
	 * Only a value equal to QUIT_ACTION_START_APP, ignoring case, triggers the share helper in
	 * quitToStartApp during finish.
	 */
	public static final String KEY_QUIT_ACTION = "quit_action";
	private static final String QUIT_ACTION_START_APP = "qa_start_app";
    public static final String KEY_EXTRA_GP_EXIT = "gp_exit";

	public static final String CONTENT_DISPOSITION_PREFIX = "attachment;filename=";

	private FrameLayout mCustomViewContainer;
    public String mUrl = "";

    /**
     * Only these schemes stay inside the WebView; any other scheme except about:blank is handed to
     * an ACTION_VIEW intent.
     */
    private static final List<String> HTTP_SCHEMES = Arrays.asList("http", "https");
    private View mErrorView;
    private TextView mErrorViewText;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, only on the path where the
     * WebView was set up.
     */
    private BroadcastReceiver mNetReceiver = new NetConnReceiver();


	private class NetConnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Either flag of the returned pair being true is treated as connected, the same
                // test used by onReceivedError and the error-view click.
                Pair<Boolean, Boolean> state = NetUtils.getNetworkState(context.getApplicationContext());
                if (state.first || state.second) {
                    // Reloads only after an error that happened while offline, then clears the
                    // flag so later connectivity broadcasts do not reload again.
                    if (mShouldReloadForConnected) {
                        onErrReload();
                        mShouldReloadForConnected = false;
                    }
                }
            }
        }

        ;
    }

    /**
     * Set by onReceivedError when the device looked offline, and read and cleared by
     * NetConnReceiver.
     */
    private boolean mShouldReloadForConnected;

    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    public class BrowserChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// A title passed as the web_title extra always wins; page titles are shown only when
			// that extra is empty or absent.
			if (TextUtils.isEmpty(mWebTitle)) {
				getTitleView().setText(title);
			}
		}

		@Override
		public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
			// The dialog is posted to the UI thread while the JsResult is confirmed at once, so
			// the page's script continues without waiting for the user to close the dialog.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ConfirmDialogFragment.ConfirmDialogFragmentBuilder dialog = ConfirmDialogFragment.builder(false);
					dialog.arguments.putString("msg", message);
					dialog.show(BrowserActivity.this, "");
				}
			});
			result.confirm();
			return true;
		}

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view at a time; a second request is dismissed right away through its
            // own callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            // The WebView and title bar are hidden so the custom view, usually full-screen video,
            // fills the activity.
            mWebViewContainer.setVisibility(View.GONE);
            hideTitleBar();


            mCustomViewContainer.setVisibility(View.VISIBLE);
            mCustomViewContainer.addView(view);
            // Kept so onHideCustomView can tell the WebView the custom view was closed.
            mCustomViewCallback = callback;
        }
        private View loadingProgressView;

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and reused for later videos.
            if (loadingProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(BrowserActivity.this);
                loadingProgressView = inflater.inflate(R.layout.browser_video_progress, null);
            }
            return loadingProgressView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Nothing is shown, so there is nothing to restore; onStop and the back key only call
            // this when inCustomView is true.
            if (mCustomView == null) {
                return;
            } else {
                mWebViewContainer.setVisibility(View.VISIBLE);
                showTitleBar();
                getSystemBarTintController().setStatusBarTintEnabled(true);
            }

            mCustomViewContainer.setVisibility(View.GONE);
            mCustomView.setVisibility(View.GONE);

            mCustomViewContainer.removeView(mCustomView);
            // Notifies the WebView and then clears mCustomView, which makes inCustomView false
            // again for the back key and onStop.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // The bar hides at 100; onPageStarted makes it visible again for the next load.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            Logger.error(TAG, "onShowCustomView, requestedOrientation : " + requestedOrientation);
            // The requested orientation is only logged; the view is shown the same way as the
            // two-argument variant.
            onShowCustomView(view, callback);
        }

		@Override
		public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
											   final FileChooserParams fileChooserParams) {
			// Only the multiple-selection mode is carried over, as EXTRA_ALLOW_MULTIPLE; the
			// single-Uri callback is passed as null on this path.
			boolean isSelectMultiple = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
			openFileChooserImpl(null, filePathCallback, isSelectMultiple);
			return true;
		}

	}

	public class BrowserWebViewClient extends WebViewClient {

        /**
         * Decides from the back-forward list: a current index above 0 means there is an earlier
         * entry to go back to; index 0 means the first page is showing, so the activity finishes.
         */
        public final void goBackOrFinish() {
            if (mWebView == null) {
                return;
            }
            WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
            if (webBackForwardList.getCurrentIndex() > 0) {
                mWebView.goBack();
            } else {
                BrowserActivity.this.finish();
            }
        }

        /**
         * Returns true even when no app can take the URL, so the WebView never loads it; that case
         * only shows a toast.
         */
        public final boolean openExternalUrl(String externalUrl) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                startActivity(intent);
            } catch (Exception e) {
                Toaster.show(getString(R.string.coda_open_gojek_failed), Toast.LENGTH_SHORT);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The close button appears only when there is history to go back through, so a
            // single-page session shows just the back control.
            if (mWebView.canGoBack()) {
                getCloseView().setVisibility(View.VISIBLE);
            } else {
                getCloseView().setVisibility(View.GONE);

            }
            mProgressBar.setVisibility(View.VISIBLE);
            handlePageStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebView.canGoBack()) {
                getCloseView().setVisibility(View.VISIBLE);
            } else {
                getCloseView().setVisibility(View.GONE);
            }
            mProgressBar.setVisibility(View.GONE);
            // Only the first finished load is recorded as success, and only if an error on the
            // initial URL has not already set a result.
            if (TextUtils.isEmpty(mFirstResult)) {
                mFirstResult = "success";
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // First-load stats change only when the failing page is the initial URL; for example,
            // error -6 on mUrl gives "failed_no_network", while any code other than -6 or -5 gives
            // "failed".
            if (!TextUtils.isEmpty(view.getOriginalUrl()) && mUrl.equals(view.getOriginalUrl())) {
                if ((errorCode == -6) || (errorCode == -5)) {
                    mFirstFailedMsg = "Network error";
                    mFirstResult = "failed_no_network";
                } else {
                    mFirstFailedMsg = "The url is wrong";
                    mFirstResult = "failed";
                }
            }
            // Any load error, initial or not, swaps the WebView for the error view.
            mWebView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            Pair<Boolean, Boolean> state = NetUtils.getNetworkState(view.getContext());
            // Connected means the page itself failed and the timeout text is shown; offline shows
            // the network text and arms the reload that NetConnReceiver performs later.
            if (state.first || state.second) {
                mErrorViewText.setText(R.string.common_hybrid_web_timeout);
            } else {
                mShouldReloadForConnected = true;
                mErrorViewText.setText(R.string.common_hybrid_web_error);
            }
            // An empty document replaces the failed page so the WebView's own error content is not
            // kept in view.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        /**
         * String-based callback; its routing is identical to the WebResourceRequest variant below,
         * so any change must be made in both.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("market://")) {
                IntentLauncher.launch(BrowserActivity.this, url, null, true);

                if (getExtraExitGP()) {
                    exitForStartGP();
                }
                return true;
            } else if (url.startsWith("carousels://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("gojek://")) {

                return openExternalUrl(url);
            } else if (url.startsWith("intent://download") || url.startsWith("intent://play")) {
                return true;
            } else {
                try {
                    String scheme = Uri.parse(url).getScheme();
                    // For example a URL with scheme "mailto" is not in HTTP_SCHEMES, so it is sent
                    // to a VIEW intent and the WebView then steps back or finishes.
                    if (!HTTP_SCHEMES.contains(scheme) && !url.startsWith("about:blank")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        goBackOrFinish();
                        return true;
                    } else {
                        // For http or https the default is used, which leaves the load to the
                        // WebView.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } catch (Exception e) {
                    Logger.error("Hybrid", e.getLocalizedMessage());
                }
                return true;
            }
        }

        /**
         * Converts the request URL to a string and applies the same rules as the string variant
         * above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("market://")) {
                IntentLauncher.launch(BrowserActivity.this, url, null, true);

                if (getExtraExitGP()) {
                    exitForStartGP();
                }
                return true;
            } else if (url.startsWith("carousels://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("gojek://")) {

                return openExternalUrl(url);
            } else if (url.startsWith("intent://download") || url.startsWith("intent://play")) {
                return true;
            } else {
                try {
                    String scheme = Uri.parse(url).getScheme();
                    if (!HTTP_SCHEMES.contains(scheme) && !url.startsWith("about:blank")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        goBackOrFinish();
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                } catch (Exception e) {
                    Logger.error("Hybrid", e.getLocalizedMessage());
                }
                return true;
            }
        }

	}

	/**
	 * mTotalDuration holds milliseconds of visible time; mStartTime is the wall-clock start of the
	 * open segment, with 0 meaning no segment is open.
	 */
	private long mTotalDuration = 0;
	private long mStartTime = 0;
	private String mExtra;
	/**
	 * Empty until the first page finishes or the initial URL fails; statsWebShowResult reports it
	 * and resets it.
	 */
	private String mFirstResult = "";
	private String mFirstFailedMsg = "";
	/**
	 * Elapsed-realtime value taken in onCreate and used for the time-on-page field of the stats
	 * event.
	 */
	private long mEnterTime = 0;
	/**
	 * Built in loadView with the URL under KEY_EXTRAS_URL and merged into pause and resume stats.
	 */
	private Map<String, String> mExtraMap;

	/**
	 * Any exception while reading the intent is treated as false.
	 */
	private boolean getExtraExitGP() {
		try {
			Intent intent = getIntent();
			if (intent.hasExtra(KEY_EXTRA_GP_EXIT)) {
				return intent.getBooleanExtra(KEY_EXTRA_GP_EXIT, false);
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Precedence is resource id, then plain string, then the default resource; each resource is
	 * formatted with the current title and URL, and any exception falls through to the default.
	 */
	private String getExtraMsg() {
		try {
			Intent intent = getIntent();
			if (intent.hasExtra(KEY_EXTRAS_MSG_RES)) {
				return getString(
						intent.getIntExtra(KEY_EXTRAS_MSG_RES, 0),
						mWebView.getTitle(),
						mWebView.getUrl());
			} else if (intent.hasExtra(KEY_EXTRAS_MSG)) {
				return intent.getStringExtra(KEY_EXTRAS_MSG);
			}
		} catch (Exception e) {
		}
		return getString(R.string.browser_default_msg, mWebView.getTitle(), mWebView.getUrl());
	}

	/**
	 * Uses the same precedence and fallback as getExtraMsg but reads the description keys.
	 */
	private String getExtraDescription() {
		try {
			Intent intent = getIntent();
			if (intent.hasExtra(KEY_EXTRAS_DES_RES)) {
				return getString(
                        intent.getIntExtra(KEY_EXTRAS_DES_RES, 0),
						mWebView.getTitle(),
						mWebView.getUrl());
			} else if (intent.hasExtra(KEY_EXTRAS_DES)) {
				return intent.getStringExtra(KEY_EXTRAS_DES);
			}
		} catch (Exception e) {
		}
		return getString(R.string.browser_default_msg, mWebView.getTitle(), mWebView.getUrl());
	}

	/**
	 * Moves back one history entry, away from the empty document loaded by onReceivedError, then
	 * brings the WebView back in place of the error view.
	 */
	private void onErrReload() {
		mWebView.goBack();
		mErrorView.setVisibility(View.GONE);
		mWebView.setVisibility(View.VISIBLE);
	}

	/**
	 * One listener serves every button and the error view, dispatching on the clicked view's id.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.btn_back) {
				goBack();
			} else if (vId == R.id.btn_forward) {
				goForward();
			} else if (vId == R.id.btn_share) {
			    openShareDialog();
			} else if (vId == R.id.btn_refresh){
                mWebView.reload();
            } else if (vId == R.id.btn_open){
				openByBrowser();
			} else if (vId == R.id.error_view) {
                // Tapping the error view reloads when connected; offline it opens a system
                // settings screen instead.
                Pair<Boolean, Boolean> state = NetUtils.getNetworkState(v.getContext());
                if (state.first || state.second) {
                    onErrReload();
                } else {
                    Context context = BrowserActivity.this;
                    // With Wi-Fi on and a ready SIM card, offer the data roaming settings; otherwise the network settings
                    WifiManager wifiManager = (WifiManager) AppContext.context.getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    // NetworkSettings.openSettings is the fallback whenever the Wi-Fi service is
                    // missing, Wi-Fi is off, the SIM is not ready, or the roaming settings screen
                    // cannot be started.
                    if (wifiManager != null) {
                        if (wifiManager.isWifiEnabled()) {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                                    .getSystemService(Context.TELEPHONY_SERVICE);
                            boolean simReady = false;
                            try {
                                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                                    simReady = true;
                                }
                            } catch (IllegalStateException e) {
                                // An exception while reading the SIM state is logged and treated
                                // as a SIM that is not ready.
                                Logger.log(3, "Switch3G", "getSimState exception", e);
                            }
                            if (simReady) {
                                try {
                                    Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    return;
                                } catch (Exception e) {
                                    NetworkSettings.openSettings(context);
                                    return;
                                }
                            }
                        }
                        NetworkSettings.openSettings(context);
                    } else {
                        NetworkSettings.openSettings(context);
                    }
                }
            }
		}
	};

	/**
	 * Finishes from a TaskExecutor callback; the callback's exception argument is ignored, so
	 * finish runs whether or not the task reported an error.
	 */
	private void exitForStartGP() {

		TaskExecutor.execute(new TaskExecutor.TaskCallback() {
			@Override
			public void callback(Exception e) {
				finish();
			}
		}, 0, 1);

	}

	private boolean goForward() {
		// Forward navigation is refused while a custom view is shown.
		if (mCustomView == null && mWebView.canGoForward()) {
			mWebView.goForward();
			return true;
		}
		return false;
	}

	/**
	 * Returns whether a back step happened; false while a custom view or the error view is showing
	 * lets callers close the view or finish instead.
	 */
	public boolean goBack() {
		if (mCustomView == null && mWebView.canGoBack()) {
			if (mErrorView.getVisibility() == View.VISIBLE) {
				return false;
			}
			mWebView.goBack();
			return true;
		}
		return false;
	}

	private void openByBrowser() {
		// Reopens the URL from the intent extra rather than the page now shown; a missing browser
		// is silently ignored.
		String url = getIntent().getStringExtra(KEY_EXTRAS_URL);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri contentUrl = Uri.parse(url);
		intent.setData(contentUrl);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no need to care about
		}
	}

	/**
	 * Null or empty values are skipped, the map is created on first use, and a repeated key
	 * overwrites the earlier value.
	 */
	public void appendResultExtra(String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			if (mOnResultExtras == null) {
				mOnResultExtras = new HashMap<String, String>();
			}
			mOnResultExtras.put(key, value);
		}
	}

	public HashMap<String, String> getOnResultExtras() {
		return mOnResultExtras;
	}

	@Override
	public void finish() {
        Logger.debug(TAG, getClass().getSimpleName() + ".finish()");
        Intent data = new Intent();
		HashMap<String, String> extrasMap = getOnResultExtras();
		if (extrasMap != null) {
			Iterator iterator = extrasMap.entrySet().iterator();
			while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
				data.putExtra(entry.getKey(), entry.getValue());
			}
		}
		pauseViewing();
		data.putExtra("duration", mTotalDuration);
		setResult(Activity.RESULT_OK, data);

		// Runs before super.finish so the share helper is started while the activity is still
		// finishing.
		quitToStartApp();

        super.finish();
    }

	/**
	 * Pending file-picker callbacks; at most one of the two is set per request, and each is
	 * cleared once answered.
	 */
	public ValueCallback<Uri> mFileUploadMessage;
    public ValueCallback<Uri[]> mFileUploadMessageForAndroid5;
	public void openFileChooserImpl(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgForAndroid5, boolean isSelectMultiple) {

        // Any callback still pending is answered with null before it is replaced, so the earlier
        // request does not stay open.
        if (mFileUploadMessage != null) {
            mFileUploadMessage.onReceiveValue(null);
        }
        mFileUploadMessage = uploadMsg;

        if (mFileUploadMessageForAndroid5 != null) {
            mFileUploadMessageForAndroid5.onReceiveValue(null);
        }
        mFileUploadMessageForAndroid5 = uploadMsgForAndroid5;

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);

        i.addCategory(Intent.CATEGORY_OPENABLE);
		// Only images are offered, with the openable category so the picker returns content that
		// can be read.
		i.setType("image/*");
        if (isSelectMultiple) {
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        startActivityForResult(Intent.createChooser(i,""),FILE_CHOOSER_RESULT_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		   if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                if (resultCode == RESULT_OK) {
                    if (null == intent) {
                        return;
                    }

                    if (null != mFileUploadMessage) {
                        Uri result = intent.getData();

                        mFileUploadMessage.onReceiveValue(result);
                        mFileUploadMessage = null;
                    } else if (null != mFileUploadMessageForAndroid5) {
                        Uri[] results = null;
                        try {
                            // A single pick arrives as the data string; several picks arrive as
                            // ClipData, for example three images give an array of three Uris; when
                            // neither is present the callback gets null.
                            if (intent.getDataString() != null) {
                                results = new Uri[]{Uri.parse(intent.getDataString())};
                            } else {
                                if (intent.getClipData() != null) {
                                    final int numSelectedFiles = intent.getClipData().getItemCount();

                                    results = new Uri[numSelectedFiles];

                                    for (int i = 0; i < numSelectedFiles; i++) {
                                        results[i] = intent.getClipData().getItemAt(i).getUri();
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }

                        mFileUploadMessageForAndroid5.onReceiveValue(results);
                        mFileUploadMessageForAndroid5 = null;
                    }
                } else {
                    // On cancel or failure the pending callback gets null; the single-Uri callback
                    // is handled first and returns early.
                    if (null != mFileUploadMessage) {
                        mFileUploadMessage.onReceiveValue(null);
                        mFileUploadMessage = null;
                        return;
                    }

                    if (null != mFileUploadMessageForAndroid5) {
                        mFileUploadMessageForAndroid5.onReceiveValue(null);
                        mFileUploadMessageForAndroid5 = null;
                    }
                }
            }
	}

    @Override
    public void buildStatsExtraMapForPauseOrResume(@NonNull Map<String, String> extraMap) {
        // Adds the URL entry built in loadView, if any, to the pause and resume stats.
        if (mExtraMap != null && !mExtraMap.isEmpty()) {
            extraMap.putAll(mExtraMap);
        }
    }

	/**
	 * Logs the first-load result, failure message, current URL and time since onCreate, then
	 * resets these fields; it runs from onDestroy even when the WebView was never created.
	 */
	private void statsWebShowResult() {
        if (mWebView != null) {
            StatsManager.logEvent(this, "Web_ShowResult", StatsEventFactory.buildShowResultParams(
                    "",
                    mUrl,
                    mFirstResult,
                    mFirstFailedMsg,
                    mWebView.getUrl(),
					SystemClock.elapsedRealtime() - mEnterTime,
                    ""
            ));
        }
        mFirstResult = "";
		mFirstFailedMsg = "";
		mEnterTime = 0;
	}


	public boolean isWebViewInitialized() {
		return mWebView != null;
	}
	public boolean inCustomView() {
		return mCustomView != null;
	}
	public void hideCustomView() {
		mWebChromeClient.onHideCustomView();
	}

	/**
	 * The back key first closes a custom view, then steps back in history, and only otherwise
	 * falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			if (goBack()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Type extra; only the video content type changes layout on rotation in
	 * onConfigurationChanged.
	 */
	public String mTypeStr;

	/**
	 * Whether the option bar may show; the rotation and full-screen helpers restore the bar only
	 * when this is true.
	 */
	public boolean mShowOption;
	
	public String mWebTitle;

    public View mOptionArea;

	// UI
	public View mWebViewContainer;

	// Web Baisc
	public WebView mWebView;
	public ProgressBar mProgressBar;
    private View mBtnBack, mBtnForward, mBtnRefresh, mBtnOpen, mBtnShare;
    private BrowserWebViewClient mWebViewClient;
	public BrowserChromeClient mWebChromeClient;
	public HashMap<String, String> mOnResultExtras;

	// custom view
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;

	/**
	 * Value of the quit_action extra, checked in quitToStartApp.
	 */
	public String mQuitOption;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEnterTime = SystemClock.elapsedRealtime();
		try {
			setContentView(getLayoutId());
		} catch (Exception e) {
			finish();
			return;
		}

		setTitleBarColor();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		// The result is set to OK up front so any path that finishes the activity reports OK.
		setResult(Activity.RESULT_OK);
        // Hardware acceleration is required for video playback and custom views in the WebView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		mCustomViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
		mWebViewContainer = findViewById(R.id.web_view_container);
		mProgressBar = (ProgressBar) findViewById(R.id.pb);
		mProgressBar.setMax(100);
        mOptionArea = findViewById(R.id.option_area);

		mBtnBack = findViewById(R.id.btn_back);
		mBtnBack.setOnClickListener(mOnClickListener);

		mBtnForward = findViewById(R.id.btn_forward);
		mBtnForward.setOnClickListener(mOnClickListener);

		mBtnRefresh = findViewById(R.id.btn_refresh);
		mBtnRefresh.setOnClickListener(mOnClickListener);

		mBtnShare = findViewById(R.id.btn_share);
		mBtnShare.setOnClickListener(mOnClickListener);

		mBtnOpen = findViewById(R.id.btn_open);
		mBtnOpen.setOnClickListener(mOnClickListener);

        mErrorView = findViewById(R.id.error_view);
        ImageView errorIcon = (ImageView) findViewById(R.id.info_icon);
        ImageResHelper.setBackground(errorIcon, R.drawable.common_refresh_error_icon);

        mErrorViewText = (TextView) findViewById(R.id.info_text);
        mErrorViewText.setText(R.string.common_tip_web_error);

        mErrorView.setOnClickListener(mOnClickListener);

        mShowOption = getIntent().getBooleanExtra(KEY_SHOW_OPTION, false);
        if (!mShowOption) {
            mOptionArea.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra(KEY_EXTRAS_TYPE)) {
            mTypeStr = getIntent().getStringExtra(KEY_EXTRAS_TYPE);
        }
        if (getIntent().hasExtra(KEY_EXTRAS_WEB_TITLE)) {
			mWebTitle = getIntent().getStringExtra(KEY_EXTRAS_WEB_TITLE);
        }
        if (getIntent().hasExtra(KEY_QUIT_ACTION)) {
			mQuitOption = getIntent().getStringExtra(KEY_QUIT_ACTION);
		}

		// Opens the first timing segment; the matching onResume call is then a no-op because
		// mStartTime is already set.
		startViewing();

		mWebView = (WebView) findViewById(R.id.webView);
		mWebViewClient = new BrowserWebViewClient();
		mWebView.setWebViewClient(mWebViewClient);
		mWebChromeClient = new BrowserChromeClient();
		mWebView.setWebChromeClient(mWebChromeClient);
		// JavaScript, DOM storage, wide viewport and overview mode are enabled before loadView, so
		// the first page loads with these settings.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = mWebView.getSettings();

        // The app cache is enabled only when the cache directory is available, and it is stored
        // there.
        File appCacheFile = getCacheDir();
        if (null != appCacheFile) {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(appCacheFile.getAbsolutePath());
        }

        try {
            // These named JavaScript interfaces are removed from the WebView; any exception from
            // removal is ignored.
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception ignored) {
        }

        int apiLevel = Utils.apiLevel;
		// A title extra is shown right away; onReceivedTitle then leaves it alone.
		if (!TextUtils.isEmpty(mWebTitle)) {
			getTitleView().setText(mWebTitle);
		}
		loadView();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered after the WebView exists, which matches the guard in onDestroy that skips
        // unregistering when the WebView was never created.
        registerReceiver(mNetReceiver, filter);
	}

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    private void setTitleBarColor() {
        // set title color
		View titleBar = findViewById(R.id.common_titlebar);
        int background = R.drawable.common_title_bg_white;
        ImageResHelper.setBackground(titleBar, background);
    }

	@Override
	public void onPause() {
		super.onPause();
		// Returns when onCreate stopped before the WebView was set.
		if (!isWebViewInitialized()) {
			return;
		}
		mWebView.onPause();
		// Closes the current timing segment so background time is not counted.
		pauseViewing();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isWebViewInitialized()) {
			return;
		}
		mWebView.onResume();
		startViewing();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (!isWebViewInitialized()) {
			return;
		}
		// Leaving the foreground closes any full-screen custom view.
		if (inCustomView()) {
		    hideCustomView();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stats are logged before the guard so they are sent even if setup failed.
		statsWebShowResult();
		if (!isWebViewInitialized()) {
			return;
		}
        unregisterReceiver(mNetReceiver);
		// The WebView is detached from its parent and cleared before destroy.
		if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
			((ViewGroup) mWebView.getParent()).removeView(mWebView);
		}
		mWebView.removeAllViews();
		mWebView.setVisibility(View.GONE);
		mWebView.destroy();
		pauseViewing();
	}

	/**
	 * Starts from null so the error report below shows null when reading the extra throws.
	 */
	private void loadView() {
		mUrl = null;
		try {
			mUrl = getIntent().getStringExtra(KEY_EXTRAS_URL);
			if (mUrl != null) {
			    if (mUrl.startsWith("market://")) {
					IntentLauncher.launch(this, mUrl, null, true);
                    if (getExtraExitGP()) {
                        exitForStartGP();
                    }
                } else {
                    mWebView.loadUrl(mUrl);
                }

            }

            // The stats map is built even for a null URL, in which case it holds a null value
            // under the url key.
            LinkedHashMap<String, String> extraMap = new LinkedHashMap<>();
            extraMap.put(KEY_EXTRAS_URL, mUrl);
            mExtraMap = extraMap;
            updateScreenStyle(mUrl);
		} catch (Exception e) {
            String msg = "BrowserActivity Unsupported: " + mUrl;
            // Errors are reported only when a stats handler is present.
            if (StatsManager.statsHandler != null) {
                TaskExecutor.submit(new ErrorStatsTask("Stats", this, msg));
            }
		}
	}

	/**
	 * Adds the wall-clock time since mStartTime and resets it to 0, so repeated calls from
	 * onPause, finish and onDestroy count each segment once.
	 */
	private void pauseViewing() {
		if (mStartTime == 0) {
			return;
		}
		long viewTime = mTotalDuration;
		mTotalDuration = viewTime + (System.currentTimeMillis() - mStartTime);
		mStartTime = 0;
	}

	private void quitToStartApp() {
		if (TextUtils.isEmpty(mQuitOption)) {
			return;
		}
		if (mQuitOption.equalsIgnoreCase(QUIT_ACTION_START_APP)) {
			ShareHelper helper =
					ServiceLocator.getShareHelper();
			if (helper != null) {
				helper.shareTo(this, "share_fm_browser_push");
			}
		}
	}

	/**
	 * Starting only when no segment is open keeps one start time per visible period.
	 */
	private void startViewing() {
		if (mStartTime != 0) {
			return;
		}
		mStartTime = System.currentTimeMillis();
	}

    /**
     * Empty hook called from onPageStarted with each new URL; subclasses may override it.
     */
    public void handlePageStarted(String url) {

    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        /*
         * Video pages hide the title bar and option area in landscape.
         */
        if (mTypeStr != null && mTypeStr.equals(ContentType.VIDEO.toString())) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideTitleBar();
                mOptionArea.setVisibility(View.GONE);
            } else {
                showTitleBar();
                // The option bar returns only if the opt extra allowed it in the first place.
                if (mShowOption) {
                    mOptionArea.setVisibility(View.VISIBLE);
                }
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCloseButtonClick() {
        finish();
    }

    @Override
    public void onLeftButtonClick() {
        // The left button steps back in history when it can, otherwise it closes the activity.
        if (!goBack()) {
            finish();
        }
    }

    @Override
	public String getFeatureId() {
		return "";
	}

    public void openShareDialog() {
        // Shares the optional thumbnail extra with the current page's title and URL plus the
        // message and description worked out from the extras.
        Bitmap bitmap = getIntent().getParcelableExtra(KEY_EXTRAS_THUMBNAIL);
        String title = mWebView.getTitle();
        String description = getExtraDescription();
        String msg = getExtraMsg();
        String url = mWebView.getUrl();

        ShareContent content = new ShareContent(
                msg,
                title,
                description,
                url,
                null,
                bitmap,
                null,
                null,
                false,
                null,
                false
        );
        ShareRouter.share("/Browser", this, content, null, null);
    }

    /**
     * Applies the same title-bar and option-bar rules as the landscape video handling in
     * onConfigurationChanged.
     */
    public void setFullScreen(boolean isFull) {
		if (isFull) {
			hideTitleBar();
            mOptionArea.setVisibility(View.GONE);
		} else {
			showTitleBar();
			if (mShowOption) {
                mOptionArea.setVisibility(View.VISIBLE);
            }
		}
	}

	private void updateScreenStyle(String url) {
		if (url == null) {
		    return;
        }
		// For example a URL with titlebar=hide&screen=horizontal in its query hides the title bar
		// and locks landscape; any other screen value leaves the orientation unspecified as set in
		// onCreate.
		Map<String, String> map = UrlUtils.parseParams(url);
		String titleBar = null;
		String screenOrientation = null;
		if(map != null && map.containsKey(KEY_TITLE_BAR)) {
		    titleBar = map.get(KEY_TITLE_BAR);
        }
		if(map != null && map.containsKey(KEY_SCREE)) {
		    screenOrientation = map.get(KEY_SCREE);
        }
		if(VALUE_HIDE.equals(titleBar)) {
		    hideTitleBar();
        }
		if(VALUE_VERTICAL.equals(screenOrientation)) {
		    // The orientation is requested only when it differs, which avoids an extra request
		    // when it already matches.
		    if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
		        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (VALUE_HORIZONTAL.equals(screenOrientation)) {
			if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
		}
	}

}
