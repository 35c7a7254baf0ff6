package com.braberio.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ad.entity.AdEntity;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adlistener.BannerAdListener;

/**
 * TopOn 横幅广告的展示：按云端广告配置（adList）的开关决定是否加载，加载后放进容器。
 */
public class AdDialogManager {
    private static final AdDialogManager INSTANCE = new AdDialogManager();

    public List<AdEntity> adList = new ArrayList<>();

    public static AdDialogManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdEnabled(String adUnitId) {
        for (AdEntity entity : adList) {
            if (adUnitId.equals(entity.getAdUnitId())) {
                return entity.isAdSwitch();
            }
        }
        return true;
    }

    public void showBannerAd(final String adUnitId, FrameLayout container, Map<String, Object> localParams,
                             FrameLayout.LayoutParams layoutParams, Activity activity, final BannerAdListener listener) {
        if (!isAdEnabled(adUnitId)) {
            listener.onLoadFail(adUnitId, "ad_switch_off");
            return;
        }
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adUnitId);
        bannerView.setLocalExtra(localParams);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                listener.onLoaded(adUnitId);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                listener.onLoadFail(adUnitId, adError.getCode());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                listener.onAdShow(adUnitId);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                listener.onAdClose(adUnitId);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        container.removeAllViews();
        container.addView(bannerView, layoutParams);
        bannerView.loadAd();
    }
}
