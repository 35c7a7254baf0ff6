/*
 * Opens an ad's deeplink through an ActionDispatcher and reports what happens. Each openDeeplink
 * call resets the shared dispatcher, installs a secondary chain and a one-step offline chain, then
 * passes a click parameter and a listener to handleClick. The listener stamps the click time in
 * onStart. It uses that time in onComplete to report the elapsed time and the mapped error code,
 * and reports adclick success or failure in onResult.
 */
package app.ad.action;

import android.content.Context;
import android.text.TextUtils;

import model.AdItem;
import ad.stats.MadsStats;
import ad.tracking.ActionStats;
import ads.worker.ActionTracker;
import monitor.NetworkMonitor;

public final class WebActionTrigger
{
    public ActionDispatcher adManager = new ActionDispatcher();
    public AdItem ad;

    public WebActionTrigger(AdItem ad)
    {
        this.ad = ad;
    }

    /**
     * 打开深度链接
     *
     * @param context         Context
     * @param link            深度链接
     */
    public void openDeeplink(Context context, String link)
    {
        adManager.reset();
        adManager.secondaryChain = ActionDispatcher.chainFor(-1);
        ActionChain.Builder builder = new ActionChain.Builder();
        // The offline chain holds exactly one action, of the registry's default type.
        builder.add(ActionRegistry.create(ActionRegistry.DEFAULT_TYPE));
        adManager.offlineChain = new ActionChain(builder);
        // Carries the ad's stored deeplink URL together with the caller's link and the ad's action
        // type.
        ActionParam param = new ActionParam(ad, ad.getDeeplinkUrl(), link, ad.getActionType());
        param.effectType = 14;
        adManager.handleClick(context, param, new ActionDispatcher.ActionListener()
        {
            // Stays -1 until onStart runs; each call builds a new listener, so click times never
            // mix between clicks.
            private long clickTime = -1;

            @Override
            public void onStart()
            {
                clickTime = System.currentTimeMillis();
                NetworkMonitor.onAdClicked(ad);
                ActionTracker.reportClick(ad, ad.getClickTrackUrls());
                MadsStats.recordAdStart(ad);
            }

            @Override
            public void onComplete(boolean success, String reason, int errorCode)
            {
                // Math.abs keeps the duration non-negative if the clock moves back; if onStart
                // never ran, the result is about the current epoch time in milliseconds.
                long usedTime = Math.abs(System.currentTimeMillis() - clickTime);
                ActionStats.reportResult(success ? 1 : 0, ActionUtils.mapErrorCode(errorCode, ad.getActionType(), -1), ad, "jstag", usedTime);
            }

            @Override
            public void onResult(boolean success, String reason)
            {

                if (success)
                {
                    ActionStats.reportAction(ad.getPlacementId(), ad.getAdId(), ad.getCreativeId(),
                            ad.getCreativeId(), ad.getSourceId(),
                            "adclick", "success", "", ad.getExtInfo() == null ? "" : ad.getExtInfo().getValue(), reason);
                } else
                {
                    // A failure is reported only when the ad has a non-empty deeplink URL;
                    // otherwise nothing is recorded.
                    if (ad != null && !TextUtils.isEmpty(ad.getDeeplinkUrl()))
                    {
                        ActionStats.reportAction(ad.getPlacementId(), ad.getAdId(), ad.getCreativeId(),
                                ad.getCreativeId(), ad.getSourceId(),
                                "adclick", "fail", "deeplink false or no such app", ad.getExtInfo() == null ? "" : ad.getExtInfo().getValue(), reason);
                    }
                }
            }
        });
    }
}
