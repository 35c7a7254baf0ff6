// Stand-in for the H5 game SDK interface com.st.entertainment.core.api.IAdAbility (no registry serves the SDK).
package com.st.entertainment.core.api;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.st.entertainment.core.net.EItem;

import adcallback.AdViewCallback;
import adcallback.RewardResultCallback;
import adcallback.RewardVideoCallback;
import gamepage.GamePageState;
import io.reactivex.rxjava3.functions.Consumer;

/** The ads that the game SDK asks its host app for: loading ads, banners and reward videos around a game. */
public interface IAdAbility {
    void clear();

    void preloadVerticalLoadingAd(EItem item);

    boolean showCustomVerticalLoadingAd(int height, EItem item);

    boolean showAdLoading(FragmentActivity activity, String adId);

    boolean dismissAdLoading(FragmentActivity activity);

    void preloadVerticalBannerAd(EItem item);

    void getDefaultVerticalLoadingAd(ViewGroup container, AdViewCallback callback, int height, EItem item);

    void preloadHorizontalLoadingAd(EItem item);

    void getHorizontalLoadingAd(AdViewCallback callback, int width, int height, EItem item);

    void preloadHorizontalBannerAd(EItem item);

    void getHorizontalBannerAd(AdViewCallback callback, EItem item);

    void getVerticalBannerAd(AdViewCallback callback, EItem item);

    void fillH5GameStartAd(FragmentActivity activity, EItem item, Consumer<GamePageState> consumer);

    void onGamePageIn(EItem item);

    void onGamePageOut(EItem item);

    void startRewardVideoPage(RewardResultCallback resultCallback, RewardVideoCallback videoCallback, EItem item);
}
