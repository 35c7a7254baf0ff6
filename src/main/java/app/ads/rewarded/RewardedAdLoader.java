/*
 * Loads a rewarded ad, chooses a full-screen presenter from the first item's creative type, and
 * reports each outcome through the shared callback. onLoadSuccess builds and binds the presenter
 * into adLoader, and showRewardedAd later hands that same presenter to the full-screen activity,
 * so showing depends on an earlier successful load. The callback must be set before loading
 * finishes, because the load paths call it directly.
 */
package app.ads.rewarded;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.mads.FullScreenActivity;

import ads.fullscreen.BaseFullScreenPresenter;
import ads.fullscreen.FullScreenAdListener;
import ads.fullscreen.FullScreenTopViewAd;
import ads.fullscreen.VastFullScreenAd;
import ads.fullscreen.WebFullScreenAd;
import ads.loader.AdLoader;

import core.AdInfo;

import model.AdItem;

import logging.Logger;

public class RewardedAdLoader extends AdLoader {

  /**
   * Stays null until a load succeeds with a supported creative type.
   */
  public BaseFullScreenPresenter adLoader;
  public FullScreenAdListener callback;

  public RewardedAdLoader(Context context, AdInfo adInfo) {
    super(context, adInfo);
  }

  @Override
  public final boolean isPreloadable() {
    return true;
  }

  @Override
  public final void onLoadError(AdError error) {
    callback.onAdRenderFailed(error);
  }

  /**
   * A failure to start the activity, including a missing manifest entry, is logged and sent to the
   * callback, if one is set, as error 2001; it is not thrown.
   */
  public final void showRewardedAd() {
    try {
      FullScreenActivity.onClick(context, adLoader);
    } catch (ActivityNotFoundException e) {
      AdError error = new AdError(2001, "AdRewarded not found - did you declare it in AndroidManifest.xml?");
      if (callback != null) {
        callback.onAdFailed(error);
      }
      Logger.error("Mads.RewardedLoader", "AdRewarded not found - did you declare it in AndroidManifest.xml?");
    } catch (Exception e) {
      AdError error = new AdError(2001, e.getMessage());
      if (callback != null) {
        callback.onAdFailed(error);
      }
      Logger.exception("Mads.RewardedLoader", e);
    }
  }

  @Override
  public final void onLoadSuccess() {
    AdItem adRequest = getFirstItem();
    // Fails with 1001 when the first item is null, invalid or has no creative data.
    if (!hasAdContent()) {
      AdError error = new AdError(1001, "no Ad return");
      callback.onAdRenderFailed(error);
      return;
    }
    adLoader = createFullScreenPresenter(adRequest);
    if (adLoader == null) {
      callback.onAdRenderFailed(AdError.UN_SUPPORT_TYPE_ERROR);
      return;
    }
    adLoader.bindAdData(adRequest, callback);
    adLoader.format = AdFormat.REWARDED_AD;
    // A web creative reports loaded only once its page finishes loading; if the page fails, the
    // failure goes to onAdRenderFailed instead.
    if (adLoader instanceof WebFullScreenAd) {
      ((WebFullScreenAd) adLoader).loadWebPage(getContext(), new WebFullScreenAd.WebLoadListener() {
        @Override
        public void onLoaded() {
          callback.onAdLoaded();
        }

        @Override
        public void onFailed(AdError adError) {
          callback.onAdRenderFailed(adError);
        }
      });

    } else {
      callback.onAdLoaded();
    }

  }

  public final boolean hasAdContent() {
    AdItem anyAdItem = getFirstItem();
    return anyAdItem != null && anyAdItem.isValid() && anyAdItem.getCreativeData() != null;
  }

  /**
   * Types 2, 4, 7 and 22 give the VAST presenter, 3 gives the web presenter and 5 gives the
   * top-view presenter. For example, type 3 yields WebFullScreenAd. Any other type returns null,
   * which onLoadSuccess reports as unsupported.
   */
  private static BaseFullScreenPresenter createFullScreenPresenter(AdItem adItem) {
    int type = adItem.getCreativeType();
    switch (type) {
      case 2:
      case 4:
      case 7:
      case 22:
        return new VastFullScreenAd();
      case 3:
        return new WebFullScreenAd();
      case 5:
        return new FullScreenTopViewAd();
      default:
        return null;
    }
  }
}
