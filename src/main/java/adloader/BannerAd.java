package adloader;

import android.content.Context;
import android.view.View;

import com.brivatix.ads.AdError;
import com.brivatix.mads.banner.BannerLayout;
import com.brivatix.mads.banner.MadsBanner;

import ads.worker.AdUtils;
import api.AdEventListener;
import api.AdLoadListener;
import app.mads.banner.BannerBase;
import app.mads.banner.SingleImageBanner;
import app.mads.banner.WebBanner;
import common.BannerStyle;
import core.AdInfo;
import model.AdItem;
import nativead.NativeLoadListener;
import nativead.NativeLoader;

/**
 * SAN SDK 的横幅广告对象（TopOn 自定义网络适配器 SanBannerAdapter 所驱动）：为一个广告位加载一条 Mads 广告，
 * 按创意渲染成横幅（网页创意用 WebBanner，图片创意用 SingleImageBanner），渲染结果交给 loadListener；
 * 横幅上屏即曝光，点击与关闭交给 displayListener。
 */
public class BannerAd {
    public final Context context;
    public final String unitId;
    public BannerStyle style = BannerStyle.DEFAULT;
    public AdLoadListener loadListener;
    public AdEventListener displayListener;
    public AdItem adItem;
    public MadsBanner banner;
    public BannerLayout layout;

    public BannerAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load() {
        NativeLoader loader = new NativeLoader(context, new AdInfo(unitId, "", ""));
        loader.listener = new NativeLoadListener() {
            @Override
            public void onDataError(AdError adError) {
                if (loadListener != null) {
                    loadListener.onLoadFailed(adError);
                }
            }

            @Override
            public void onDataLoaded(AdItem item) {
                render(item);
            }
        };
        loader.load();
    }

    void render(AdItem item) {
        adItem = item;
        banner = new MadsBanner();
        banner.loadListener = loadListener;
        banner.displayListener = displayListener;
        layout = new BannerLayout(context);
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                layout.removeOnAttachStateChangeListener(this);
                if (displayListener != null) {
                    displayListener.onAdImpression();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        BannerBase renderer = AdUtils.isWebAd(item) ? new WebBanner() : new SingleImageBanner();
        renderer.loadBanner(context, style, layout, item, banner);
    }

    public View getAdView() {
        return banner != null && banner.adView != null ? layout : null;
    }

    /** The loaded ad's bid price (the ad server's "price", 0 when it sends none). */
    public double getPrice() {
        return adItem == null ? 0 : adItem.json.optDouble("price", 0);
    }

    public void destroy() {
        if (layout != null) {
            layout.removeAllViews();
        }
        banner = null;
        adItem = null;
    }
}
