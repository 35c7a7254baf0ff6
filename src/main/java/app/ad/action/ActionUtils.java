/*
 * Static helpers used around ad clicks: building an ActionRequest from an ad, starting activities
 * for intent URIs, deep links and an in-app web view, and reporting shown and action-tracking
 * events. The activity helpers start from AppContext.context with FLAG_ACTIVITY_NEW_TASK and
 * return false on any exception instead of throwing. The reporting helpers gather tracking URLs
 * and hand them to UrlReporter, or submit tasks to TaskExecutor. mapErrorCode turns a handler
 * type, ad type and error code into the result code that AdClickController reports.
 */
package app.ad.action;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivatix.mads.webview.WebViewActivity;

import ad.sdk.support.AppContext;

import adslot.CacheWriter;

import ads.worker.ActionTracker;
import ads.worker.UrlSendRunnable;
import ads.worker.ReportTask;
import ads.worker.UrlReporter;

import task.TaskExecutor;

import model.AdAsset;
import model.AdItem;

import request.ActionRequest;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告行为工具类
 * 提供广告点击处理、上报、模型创建等通用功能
 */
public final class ActionUtils {

  // Build action parameters from ad item
  public static ActionRequest buildActionParam(AdItem adItem, String clickSource, String resolvedUrl) {
    // Any exception, such as one from a null asset, is logged and yields null, so callers must
    // handle a null request.
    try {
      AdAsset asset = adItem.getAsset();
      
      ActionRequest.Builder builder = new ActionRequest.Builder();
      builder.packageName = asset.getPackageName();
      builder.versionName = asset.getVersionName();
      builder.versionCode = asset.getVersionCode();
      builder.signature = asset.getSignature();
      builder.fileSize = asset.fileSize;
      builder.placementId = adItem.getPlacementId();
      builder.adId = adItem.getAdId();
      // unitId repeats the placement ID.
      builder.unitId = adItem.getPlacementId();
      builder.scene = clickSource;
      builder.requestId = adItem.getRequestId();
      builder.campaignId = adItem.getCampaignId();
      builder.deviceId = String.valueOf(adItem.getDeviceId());
      builder.cpiParam = adItem.getCpiParam();
      builder.redirectUrl = adItem.getRedirectUrl();
      builder.url = resolvedUrl;
      builder.deepLink = adItem.getDeepLink();
      builder.portal = "ad";
      builder.trackingTag = adItem.getTrackingTag();
      builder.channel = "ad";
      builder.valid = true;
      
      // 添加子项
      if (adItem.hasSubItems()) {
        List<String> subItemIds = ActionTracker.getSubItems(adItem);
        // Sub-item IDs are set only when the ad reports sub-items; otherwise subIds keeps the
        // builder's default.
        builder.subIds = subItemIds.toArray(new String[subItemIds.size()]);
      }
      
      return new ActionRequest(builder);
    } catch (Exception e) {
      Logger.exception("AD.ActionUtils", e);
      return null;
    }
  }

  public static boolean openIntentUri(String resolvedUrl) {
    try {
      Intent intent = Intent.parseUri(resolvedUrl, 0);
      // Clearing component and selector leaves the target to be resolved from the intent's action,
      // data and categories rather than from a class named in the URI.
      intent.setComponent(null);
      intent.setSelector(null);
      // NEW_TASK lets the start work even when AppContext.context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("need_safe", true);
      AppContext.context.startActivity(intent);
      return true;
    } catch (Exception ignored) { return false; }
  }

  /** Opens an installed app's deep link; false when no app takes it. */
  public static boolean openDeepLink(String deepLinkUrl) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // resolveActivity runs first, so a missing handler is found before startActivity is called.
      if (intent.resolveActivity(AppContext.context.getPackageManager()) == null) {
        return false;
      }
      AppContext.context.startActivity(intent);
      return true;
    } catch (Exception ignored) { return false; }
  }

  public static boolean openWebView(String resolvedUrl, AdItem adItem, String adChannel) {
    try {
      Intent intent = new Intent(AppContext.context, WebViewActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("url", resolvedUrl);
      intent.putExtra("info", adChannel);
      // The ad travels to the web view through AppContext under the key ad rather than inside the
      // intent.
      AppContext.putObject("ad", adItem);
      AppContext.context.startActivity(intent);
      return true;
    } catch (Exception ignored) {}
    return false;
  }

  /**
   * Report ad shown event with click tracking
   */
  public static void reportAdShown(AdItem ad) {
    List<String> trackUrls = ad.getClickTrackUrls();
    // clickCount grows on every call, whether or not the ad is reportable.
    ad.clickCount++;

    // Report to ad server if reportable
    if (ad.isReportable()) {
      // Track shown state
      if (!ActionTracker.isCached(ad)) {
        // A ReportTask is queued only for reportable ads that ActionTracker has not cached.
        ReportTask reportTask = new ReportTask(ad, "ad");
        TaskExecutor.getInstance().submit(reportTask, 2);
      }
    }

    if (ad.isReportable()) {
      // Update show count info
      final long currentDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
      String showCountInfo = ad.getShowCountInfo();
      
      // Stored as day_count: with today as day N, N_3 becomes N_4 and an earlier day resets to
      // N_1; an empty, malformed or non-numeric value is left unchanged.
      if (!TextUtils.isEmpty(showCountInfo)) {
        String[] parts = showCountInfo.split("_");
        if (parts.length == 2) {
          try {
            long previousDay = Long.parseLong(parts[0]);
            int showCount = Integer.parseInt(parts[1]);
            String newInfo = (currentDay == previousDay) 
                ? currentDay + "_" + (showCount + 1)
                : currentDay + "_1";
            ad.setShowCountInfo(newInfo);
          } catch (NumberFormatException ignored) {}
        }
      }
      
      UrlReporter reportWorker = UrlReporter.getInstance();
      TaskCallback reportListener = new TaskCallback(ad);
      // Click-track URLs are sent on UrlReporter's executor only when the list is non-empty.
      if (trackUrls != null && !trackUrls.isEmpty()) {
        UrlReporter.executor.execute(new UrlSendRunnable(reportWorker, trackUrls, ad, reportListener));
      }
      if (ad.needsNativeShowCount()) {
        // The database update of the show count runs as a separate NativeShowCountTask.
        TaskExecutor.getInstance().submit(new NativeShowCountTask(ad), 2);
      }
      ad.getPlacementId();
      ad.getAdId();
    }
  }

  /**
   * Report action tracker event
   */
  public static void reportActionTracker(ActionParam actionParam) {
    Logger.info("AD.ActionUtils", "reportActionTracker  actionParam :" + actionParam.toString());

    // Nothing is reported for a param without an ad, though the param is still logged.
    if (actionParam.ad == null) {
      return;
    }
    List<String> clickTrackUrls = CacheWriter.resolveUrls(actionParam.ad.resourceUrls, actionParam.ad);
    
    List<String> processedTrackUrls = new ArrayList<>();
    for (String url : clickTrackUrls) {
      // Each resolved URL gets the action's effect type in place of {EFFECT_TYPE}; with effectType
      // 14 the placeholder becomes 14.
      processedTrackUrls.add(url.replace("{EFFECT_TYPE}", String.valueOf(actionParam.effectType)));
    }
    
    List<String> trackUrls = actionParam.ad.getTrackUrls();

    // The merged list holds the processed resource URLs first, then the ad's own track URLs.
    List<String> mergedTrackUrls = new ArrayList<>();
    if (!processedTrackUrls.isEmpty()) {
      mergedTrackUrls.addAll(processedTrackUrls);
    }
    if (!trackUrls.isEmpty()) {
      mergedTrackUrls.addAll(trackUrls);
    }
    
    if (mergedTrackUrls.isEmpty()) {
      actionParam.ad.getAdId();
    }

    // The callback receives only the processed resource URLs, not the merged list.
    UrlReporter.getInstance().reportUrls(mergedTrackUrls, actionParam.ad,
        new ClickTrackCallback(actionParam, processedTrackUrls));
  }

  /**
   * Map error code to action result code
   */
  public static int mapErrorCode(int actionResultCode, int adType, int originalErrorCode) {
    // Handler types take precedence over ad type: 1 (primary chain) maps to 8 and 2 (resolved
    // secondary URL) maps to 7.
    if (actionResultCode == 1) {
      return 8;
    }
    if (actionResultCode == 2) {
      return 7;
    }
    
    // Error codes -2 and -3 are passed through next; any other code falls to the ad-type mapping.
    if (originalErrorCode == -2) {
      return -2;
    }
    if (originalErrorCode == -3) {
      return -3;
    }
    
    // Ad types map 2 or 3 to 1, 6 to 4, 1 to 5 and 7 to 6; handler type 4 for a type-6 ad with
    // error -1 gives 4, and an unlisted type gives -1.
    if (adType == 2 || adType == 3) {
      return 1;
    }
    if (adType == 6) {
      return 4;
    }
    if (adType == 1) {
      return 5;
    }
    if (adType == 7) {
      return 6;
    }
    
    return -1;
  }

  /**
   * Serializes the ad's identifiers as JSON; asset fields are added only when an asset exists, and
   * any exception returns an empty string.
   */
  public static String toJsonParams(AdItem adItem) {
    try {
      org.json.JSONObject json = new org.json.JSONObject();
      json.put("portal", "ad");
      json.put("rid", adItem.getRequestId());
      json.put("placement_id", adItem.getPlacementId());
      json.put("ad_id", adItem.getAdId());
      json.put("cid", adItem.getCampaignId());
      json.put("did", adItem.getDeviceId());
      json.put("sid", adItem.getSessionId());
      json.put("cpiparam", adItem.getCpiParam());

      // 添加资源信息（如果有）
      if (adItem.getAsset() != null) {
        json.put("versionCode", adItem.getAsset().getVersionCode());
        json.put("versionName", adItem.getAsset().getVersionName());
        json.put("pkg", adItem.getAsset().getPackageName());
      }

      return json.toString();
    } catch (Exception e) {
      e.getMessage();
    }
    return "";
  }
}
