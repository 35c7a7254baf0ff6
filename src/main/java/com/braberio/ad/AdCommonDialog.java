package com.braberio.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import adsdk.Ads;
import app.ads.NativeAdRenderer;
import callback.AdListener;

/**
 * 首页/故事页的广告弹窗：按广告位 id 加载一条 TopOn 原生广告（advert_type "2"），用子类给的布局与尺寸渲染，
 * 点关闭或加载失败时关掉。
 */
public abstract class AdCommonDialog extends Dialog {
    public final String adId;
    public final String scene;
    public LinearLayout root;

    public AdCommonDialog(Context context, String adId, String scene) {
        super(context);
        this.adId = adId;
        this.scene = scene;
    }

    public abstract int adWidth();

    public abstract ViewGroup.LayoutParams getAdLayoutParams();

    public abstract int getLayoutId(String advertType, int isSafe);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(adWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Ads ads = Ads.Holder.INSTANCE;
        ads.adListener = new AdListener() {
            @Override
            public void onLoaded(String adUnitId, @Nullable NativeAd nativeAd) {
                if (nativeAd == null) {
                    dismiss();
                    return;
                }
                showAd(nativeAd);
            }

            @Override
            public void onLoadFail(String adUnitId, String code) {
                dismiss();
            }

            @Override
            public void onAdImpression(String adUnitId) {
            }

            @Override
            public void onCompleted(String adUnitId) {
            }
        };
        ads.loadAd(adId);
    }

    public void showAd(NativeAd nativeAd) {
        int layoutId = getLayoutId("2", 0);
        NativeAdRenderer renderer = new NativeAdRenderer(getContext(), layoutId, false, this::dismiss);
        View adView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        renderer.render(adView, nativeAd);
        ATNativeAdView container = new ATNativeAdView(getContext());
        nativeAd.renderAdContainer(container, adView);
        nativeAd.prepare(container, null);
        root.removeAllViews();
        root.addView(container, getAdLayoutParams());
    }
}
