package ads.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivatix.R;
import com.brivatix.ads.AdFormat;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

import app.ad.action.AdClickController;
import app.ad.action.WebActionTrigger;

import ads.worker.AdUtils;

import model.AdItem;

import logging.Logger;

import splitinstall.StatusBarInfo;

import org.json.JSONObject;

public abstract class BaseFullScreenPresenter {

    public interface SplashCallback {}

    public interface FinishListener {}

    public WebActionTrigger ctaTrigger;
    public AdClickController actionTrigger;
    public AdItem adData;
    public Point adSize;

    public Boolean muted;
    public AdFormat format;
    public FinishListener finishListener;
    public FullScreenAdListener presenterListener;
    public SplashCallback splashCallback;

    public final void bindAdData(AdItem ad, FullScreenAdListener presentListener) {
        adData = ad;
        presenterListener = presentListener;
        if (AdUtils.isWebAd(adData)) {
            ctaTrigger = new WebActionTrigger(adData);
        } else {
            actionTrigger = new AdClickController(adData, new PresenterHandler(this, Looper.getMainLooper()));
        }
    }

    public abstract Point getAdSizeFor(int type);

    public abstract void setDescription(String desc);

    public abstract View createView(Context context);

    public abstract void setStatus(String status);

    public abstract void showCloseButton();

    public abstract void release();

    public boolean canSkip() {
        return false;
    }

    public final Point getAdSize() {
        if (adSize != null) {
            return adSize;
        }
        Logger.warning("Mads.Full.Base", "Point adSize not initialization");
        return new Point();
    }

    public final void computeAdSize(Context context, int type) {
        Point point = getAdSizeFor(type);
        float h2wRatio = 1.0F * point.y / point.x;
        int displayWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
        int adHeight = (int) (displayWidth * h2wRatio);
        adSize = new Point(displayWidth, adHeight);
    }

    public final void reportTouchPosition(int x, int y) {
        WebActionTrigger ctaOwner = ctaTrigger;
        if (ctaOwner != null) {
            AdUtils.reportTouch(ctaOwner.ad, x, y);
        }
        AdClickController actionOwner = actionTrigger;
        if (actionOwner != null) {
            AdUtils.reportTouch(actionOwner.ad, x, y);
        }
    }

    public final void triggerAction(Context context, String from, int way) {
        if (actionTrigger != null) {
            actionTrigger.openDeepLink(context.getApplicationContext(), from, way);
        }
    }

    public final void triggerCardAction(Context context) {
        if (actionTrigger != null) {
            actionTrigger.clickAd(context.getApplicationContext(), null, "cardnonbutton");
        } else {
            Logger.error("Mads.Full.Base", new Exception("ActionTrigger is NUll!!!"));
        }
    }

    public final Boolean isMuted() {
        if (muted != null) {
            return muted;
        }
        boolean val = false;
        try {
            String param = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            if (!TextUtils.isEmpty(param)) {
                JSONObject jsonObject = new JSONObject(param);
                val = jsonObject.optBoolean("splash_default_mute", false);
            }
        } catch (Exception ignored) {
        }
        return val;
    }

    public static void applyStatusBarHeight(View panelView) {
        View topView = panelView.findViewById(R.id.top_margin);
        if (topView != null) {
            Context context = panelView.getContext();
            int statusBarHeight = StatusBarInfo.statusBarHeight;

            if (statusBarHeight == 0) {
                if (context instanceof Activity) {
                    Rect rect = new Rect();
                    Activity activity = (Activity) context;
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    StatusBarInfo.statusBarHeight = rect.top;
                    statusBarHeight = StatusBarInfo.statusBarHeight;
                }
                if (statusBarHeight == 0) {
                    Context applicationContext = AppContext.context;
                    int resourceId = applicationContext.getResources().getIdentifier("status_bar_height",
                            "dimen",
                            "android");
                    if (resourceId > 0) {
                        StatusBarInfo.statusBarHeight = applicationContext.getResources()
                                .getDimensionPixelSize(resourceId);
                    }
                }
                statusBarHeight = StatusBarInfo.statusBarHeight;
            }

            ViewGroup.LayoutParams titleLayoutParams = topView.getLayoutParams();
            titleLayoutParams.height = statusBarHeight;
            topView.setLayoutParams(titleLayoutParams);
        }
    }
}
