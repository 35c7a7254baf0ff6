package app.ad.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ads.config.MadsConfig;
import logging.Logger;
import model.AdItem;

/**
 * 点击动作处理器的登记表：深链拉起 App（-1）、应用商店链接（-3）、外部浏览器打开落地页（-4）、
 * 应用内网页打开落地页（DEFAULT_TYPE）。离线链按 defaultTypes 的顺序依次尝试。
 */
public final class ActionRegistry {
    public static final int DEEP_LINK = -1;
    public static final int STORE_LINK = -3;
    public static final int BROWSER = -4;
    public static final int DEFAULT_TYPE = 0;
    public static final int[] defaultTypes = {STORE_LINK, DEFAULT_TYPE};

    public static ActionHandler findHandler(int actionType) {
        return create(actionType);
    }

    public static List<ActionHandler> handlersFor(int[] types) {
        List<ActionHandler> handlers = new ArrayList<>();
        for (int type : types) {
            ActionHandler handler = create(type);
            if (handler != null) {
                handlers.add(handler);
            }
        }
        return handlers;
    }

    public static ActionHandler create(int type) {
        switch (type) {
            case DEEP_LINK:
                return new DeepLinkAction();
            case STORE_LINK:
                return new StoreLinkAction();
            case BROWSER:
                return new BrowserAction();
            case DEFAULT_TYPE:
                return new WebPageAction();
            default:
                return null;
        }
    }

    static ActionResult result(boolean handled) {
        return new ActionResult(new ActionResult.Builder(handled));
    }

    static boolean isWebUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    static boolean isStoreUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("market://") || url.contains("play.google.com/store"));
    }

    /** 用能处理它的 Activity 打开链接；没有 App 能处理时返回 false。 */
    static boolean startView(Context context, String url, boolean intentScheme) {
        try {
            Intent intent = intentScheme ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.info("AD.ActionRegistry", "open " + url + " failed: " + e);
            return false;
        }
    }

    abstract static class BaseAction implements ActionHandler {
        final int type;

        BaseAction(int type) {
            this.type = type;
        }

        @Override
        public int getActionType() {
            return type;
        }

        @Override
        public ActionResult performActionWhenOffline(Context context, AdItem ad, String skipUrl, ActionParam param) {
            return performAction(context, ad, skipUrl, param);
        }

        @Override
        public void resolveUrl(String url, String extra, ResolveCallback callback) {
            callback.onResolved(url);
        }
    }

    /** 深链：交给能处理它的 App；没有就交给下一个动作。 */
    static final class DeepLinkAction extends BaseAction {
        DeepLinkAction() {
            super(DEEP_LINK);
        }

        @Override
        public boolean shouldTryHandlingAction(AdItem ad, int type) {
            return ad != null && !TextUtils.isEmpty(ad.getDeepLink());
        }

        @Override
        public void resolveUrl(String url, String extra, ResolveCallback callback) {
            callback.onResolved(extra);
        }

        @Override
        public ActionResult performAction(Context context, AdItem ad, String skipUrl, ActionParam param) {
            String link = !TextUtils.isEmpty(skipUrl) ? skipUrl : ad.getDeepLink();
            return result(startView(context, link, link.startsWith("intent:")));
        }
    }

    /** 应用商店链接：交给商店 App。 */
    static final class StoreLinkAction extends BaseAction {
        StoreLinkAction() {
            super(STORE_LINK);
        }

        @Override
        public boolean shouldTryHandlingAction(AdItem ad, int type) {
            return ad != null && isStoreUrl(ad.getClickUrl());
        }

        @Override
        public ActionResult performAction(Context context, AdItem ad, String skipUrl, ActionParam param) {
            return result(startView(context, !TextUtils.isEmpty(skipUrl) ? skipUrl : ad.getClickUrl(), false));
        }
    }

    /** 落地页：交给外部浏览器。 */
    static final class BrowserAction extends BaseAction {
        BrowserAction() {
            super(BROWSER);
        }

        @Override
        public boolean shouldTryHandlingAction(AdItem ad, int type) {
            return ad != null && isWebUrl(ad.getClickUrl());
        }

        @Override
        public ActionResult performAction(Context context, AdItem ad, String skipUrl, ActionParam param) {
            return result(startView(context, !TextUtils.isEmpty(skipUrl) ? skipUrl : ad.getClickUrl(), false));
        }
    }

    /** 落地页：在应用内网页打开；离线时打开无网络引导页。 */
    static final class WebPageAction extends BaseAction {
        WebPageAction() {
            super(DEFAULT_TYPE);
        }

        @Override
        public boolean shouldTryHandlingAction(AdItem ad, int type) {
            return ad != null && (isWebUrl(ad.getClickUrl()) || isWebUrl(ad.getRedirectUrl()));
        }

        @Override
        public ActionResult performAction(Context context, AdItem ad, String skipUrl, ActionParam param) {
            String url = isWebUrl(skipUrl) ? skipUrl : isWebUrl(ad.getClickUrl()) ? ad.getClickUrl() : ad.getRedirectUrl();
            boolean opened = ActionUtils.openWebView(url, ad, "ad");
            if (opened) {
                ActionUtils.reportActionTracker(param);
            }
            return result(opened);
        }

        @Override
        public ActionResult performActionWhenOffline(Context context, AdItem ad, String skipUrl, ActionParam param) {
            return result(MadsConfig.openOfflineNetGuide(context, ad, false));
        }
    }
}
