/*
 * Handles the VAST result for one ad item of a RewardedAdLoader: a null response is reported as
 * NO_VAST_CONTENT_ERROR when the loader has a callback, otherwise the response is applied to the
 * item and the ad is shown at once.
 */
package app.ads.rewarded;

import androidx.annotation.Nullable;

import com.brivatix.ads.AdError;

import model.AdItem;

import san.vast.VastLoader;
import san.av.getAdFormat;

public final class VastLoadCallback implements VastLoader.VastLoadListener {
  public final RewardedAdLoader loader;

  public final AdItem adRequest;

  public VastLoadCallback(RewardedAdLoader loader, AdItem adRequest) {
    this.loader = loader;
    this.adRequest = adRequest;
  }

  @Override
  public final void onVastLoaded(@Nullable getAdFormat vastResponse) {
    if (vastResponse == null) {
      AdError adError = AdError.NO_VAST_CONTENT_ERROR;
      if (loader.callback != null) {
        loader.callback.onAdFailed(adError);
      }
      return;
    }
    try {
      adRequest.applyVast(vastResponse);
      loader.showRewardedAd();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
