/*
 * Shows a full-screen ad rendered from a JS tag in a WebView. loadWebPage must run first: it
 * creates the WebView, resolves the tag to a URL in a submitted task and loads it, with
 * WebLoadCallback setting webLoaded and notifying the listener. createView then scales the ad to
 * the display, places that same WebView in a centered frame and wires the top bar used by
 * setStatus, setDescription and onShow. release destroys the WebView, which also makes a pending
 * load task skip its load.
 */
package ads.fullscreen;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import ads.worker.AdUtils;

import com.brivatix.R;
import com.brivatix.ads.AdError;
import com.brivatix.mads.view.AdTopView;

import logging.Logger;

import links.JsTagLoader;

import model.AdInfo;

import task.MainTask;
import task.TaskExecutor;

import web.WebViewHolder;

public final class WebFullScreenAd extends BaseFullScreenPresenter {

    public AdTopView topView;

    public WebViewHolder webView;

    public boolean webLoaded = false;

    @Override
    public final View createView(final Context context) {
        if (adData == null || adData.getAdInfo() == null) {
            return null;
        }

        View contentView = View.inflate(context, R.layout.san_full_screen_layout, null);

        final FrameLayout foreground = contentView.findViewById(R.id.fl_foreground);

        topView = contentView.findViewById(R.id.ad_top_view);
        topView.setAdFormat(format);
        topView.setOnFinishClickListener(new androidx.core.view.inputmethod.a_2(this, 12));

        BaseFullScreenPresenter.applyStatusBarHeight(contentView);

        AdInfo adInfo = adData.getAdInfo();
        int mraidHeight = (int) adInfo.height;
        int mraidWidth = (int) adInfo.width;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int maxWidth = wm.getDefaultDisplay().getWidth();
        int maxHeight = wm.getDefaultDisplay().getHeight();
        // Scales by the smaller axis ratio to fit the display: a 320x480 ad on 1080x1920 gives
        // scaleX 3.375 below scaleY 4.0, so adSize is 1080x1620.
        float scaleX = maxWidth / (mraidWidth * 1.0F);
        float scaleY = maxHeight / (mraidHeight * 1.0F);
        if (scaleX < scaleY) {
            adSize = new Point(maxWidth, Math.min((int) (mraidHeight * scaleX), maxHeight));
        } else {
            // Height-bound ads take the full display height and a width clamped to the display
            // width.
            adSize = new Point(Math.min((int) (mraidWidth * scaleY), maxWidth), maxHeight);
        }
        boolean isFullScreen = adInfo.orientation == 1;
        RelativeLayout.LayoutParams contentLayoutParams;
        if (isFullScreen) {
            contentLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        } else {
            getAdSize();
            getAdSize();
            // Non-full-screen frames are full width and wrap the WebView's height, since -2 is
            // WRAP_CONTENT.
            contentLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        }
        contentLayoutParams.addRule(13);
        foreground.setLayoutParams(contentLayoutParams);

        AdInfo layoutInfo = adData.getAdInfo();
        boolean orientation = layoutInfo.orientation == 1;
        // Full-screen fills both axes; otherwise width is adSize.x only when fixedWidth is
        // non-zero, and height is adSize.y.
        int adWidth = orientation ? ViewGroup.LayoutParams.MATCH_PARENT : (layoutInfo.fixedWidth != 0 ? getAdSize().x : ViewGroup.LayoutParams.MATCH_PARENT);
        int adHeight = orientation ? ViewGroup.LayoutParams.MATCH_PARENT : getAdSize().y;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
        // Needs webView set by loadWebPage. A WebView still attached elsewhere is detached by
        // emptying its old parent, which also removes that parent's other children.
        if (webView.getView().getParent() != null) {
            ((ViewGroup) webView.getView().getParent()).removeAllViews();
        }
        foreground.addView(webView.getView(), 0, layoutParams);

        return contentView;
    }

    @Override
    public final void setStatus(String text) {
        topView.setCountdownText(text);
    }

    @Override
    public final void setDescription(String text) {
        topView.showSkipText(text);
    }

    @Override
    public final void onShow() {
        topView.showCloseButton();
    }

    @Override
    public final Point getAdSizeFor(int adWidth) {
        return new Point(720, 1067);
    }

    public final void loadWebPage(final Context context, @NonNull final WebLoadListener listener) {
        final String jsTag = adData.getAdInfo().jsTag;
        // An empty tag fails at once with code 1004, and no WebView is created.
        if (TextUtils.isEmpty(jsTag)) {
            listener.onFailed(new AdError(1004, "No JsTag Data"));
            return;
        }

        // Cleared before each load so that clicks are ignored until the new page reports it has
        // loaded.
        webLoaded = false;
        try {
            // Caching is on when the ad allows it, in debug mode, or when the tag is not a network
            // URL.
            webView = AdUtils.createWebView(context,
                    adData.getAdInfo().cacheEnabled || Logger.isDebug()
                            || !URLUtil.isNetworkUrl(jsTag));
        } catch (Throwable th) {
            listener.onFailed(new AdError(1004, "Create WebView failed : " + th));
            return;
        }
        TaskExecutor.getInstance().submit(new MainTask.ExecutorTask() {

            public String resolvedUrl;

            @Override
            public final void execute() {
                // Network URLs pass through and anything else goes to JsTagLoader; the result
                // reaches callback through resolvedUrl.
                resolvedUrl = URLUtil.isNetworkUrl(jsTag) ? jsTag : JsTagLoader.loadJsTag(jsTag);
            }

            @Override
            public final void callback() {
                WebFullScreenAd owner = WebFullScreenAd.this;
                if (owner.webView == null) {
                    return;
                }
                // Load start is marked here; WebLoadCallback marks the end on an error or a click.
                owner.adData.onLoadStarted();
                if (!owner.adData.getAdInfo().cacheEnabled) {
                    Logger.isDebug();
                }
                owner.webView.loadUrl(resolvedUrl, new WebLoadCallback(owner, listener));
            }

        }, 2);
    }

    @Override
    public final void release() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public interface WebLoadListener {

        void onLoaded();

        void onFailed(AdError error);
    }

}
