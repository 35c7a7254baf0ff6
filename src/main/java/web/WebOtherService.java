package web;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.HybridInfoProvider;
import ad.sdk.support.AppContext;
import app.hybrid.aidl.WebOtherInterface;
import com.melrora.base.core.stats.StatsManager;
import events.EventBus;
import events.StatsEventFactory;
import login.LoginAidlListener;

/**
 * Main-process side of WebOtherInterface: the stats, account and login calls of the hybrid pages
 * in the web process.
 */
public class WebOtherService extends WebOtherInterface.Stub {

    public static final Map<String, LoginAidlListener> loginListeners = new ConcurrentHashMap<>();

    @Override
    public void dismiss(String value) {
        EventBus.InstanceHolder.instance.dispatch("hybrid_dismiss", value);
    }

    @Override
    public String getAccountType() {
        return HybridInfoProvider.getAccountType();
    }

    @Override
    public String getCountryCode() {
        return HybridInfoProvider.getCountryCode();
    }

    @Override
    public String getPhoneNum() {
        return HybridInfoProvider.getPhoneNum();
    }

    @Override
    public String getToken() {
        return HybridInfoProvider.getToken();
    }

    @Override
    public String getUserId() {
        return HybridInfoProvider.getUserId();
    }

    @Override
    public String getUserName() {
        return HybridInfoProvider.getUserName();
    }

    @Override
    public void recordEvent(String name, String value) {
        WebEventHelper.recordEvent(name, value);
    }

    @Override
    public void registerLoginListener(String key, LoginAidlListener listener) {
        if (listener == null) {
            loginListeners.remove(key);
        } else {
            loginListeners.put(key, listener);
        }
    }

    @Override
    public void reportClickEvent(String pveCur, String portal, String position, String itemId, String itemType, String extra) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pve_cur", pveCur);
        params.put("portal", portal);
        params.put("position", position);
        params.put("item_id", itemId);
        params.put("item_type", itemType);
        params.put("extra", extra);
        StatsManager.logEvent(AppContext.context, "click_ve", params);
    }

    @Override
    public void reportEvent(String name, String paramsJson) {
        StatsManager.trackEvent(name, paramsJson);
    }

    @Override
    public void reportPageEvent(String page, String tag) {
        StatsManager.trackPageEvent(page, tag);
    }

    @Override
    public void reportPageStart(String portal, String url, long duration) {
        StatsManager.logEvent(AppContext.context, "WebView_Page_Start", StatsEventFactory.buildPageStartParams(portal, url, duration));
    }

    @Override
    public void reportResourceIntercept(String portal, String url, String resourceUrl, String result, String detail) {
        StatsManager.logEvent(AppContext.context, "WebView_Intercept_Resource",
                StatsEventFactory.buildInterceptParams(portal, url, resourceUrl, result, detail));
    }

    @Override
    public void reportShowResult(String portal, String url, String result, String detail, String pageUrl, long duration, String extra) {
        StatsManager.logEvent(AppContext.context, "Web_ShowResult",
                StatsEventFactory.buildShowResultParams(portal, url, result, detail, pageUrl, duration, extra));
    }

    @Override
    public void reportWebEvent(String portal, String url, String event, String detail, String extra) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("portal", portal);
        params.put("url", url);
        params.put("event", event);
        params.put("detail", detail);
        params.put("extra", extra);
        StatsManager.logEvent(AppContext.context, "Web_Event", params);
    }
}
