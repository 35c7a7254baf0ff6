/*
 * Renders a single 320x50 image banner. The load fails when AdInfo is missing or the size differs.
 * Otherwise the container is filled with a center-cropped image, with a top view laid over it
 * whose close action calls onClosed and clears the container. Image taps go through triggerClick.
 */
package app.mads.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivatix.ads.AdError;
import com.brivatix.mads.banner.BannerLayout;
import com.brivatix.mads.banner.MadsBanner;
import com.brivatix.mads.view.AdBannerTopView;
import com.brivatix.mads.view.AdTopView;

import common.AdManager;
import common.BannerStyle;

import model.AdInfo;
import model.AdItem;

import ads.worker.AdUtils;

import java.util.Objects;

import logging.Logger;

import callback.BannerListener;

public final class SingleImageBanner extends BannerBase {
    @Override
    public final void loadBanner(final Context context, BannerStyle displayType, final BannerLayout container, final AdItem ad, final BannerListener listener) {
        bindAd(ad, listener);
        // bindAd has already run, so the banner keeps the ad and listener even when the load fails
        // here.
        if (ad.getAdInfo() == null) {
            ((MadsBanner) listener).loadListener.onLoadFailed(AdError.DIS_CONDITION_ERROR);
            return;
        }
        AdInfo sizeInfo = ad.getAdInfo();
        int width = (int) sizeInfo.width;
        // Throws NullPointerException for a null style before any view is changed.
        Objects.requireNonNull(displayType);
        if (!(width == 320 && (int) sizeInfo.height == 50)) {
            Logger.debug("Mads.Banner.SingleImage", "#loadBanner : ad size is not Suitable");
            ((MadsBanner) listener).loadListener.onLoadFailed(AdError.DIS_CONDITION_ERROR);
            return;
        }

        container.removeAllViews();
        final ImageView imageView = new ImageView(context);

        AdInfo aim = ad.getAdInfo();
        // Sizes are in dp and are converted to pixels, so the 320x50 check above yields a slot
        // 320dp wide and 50dp high. The container gets the same params so that it matches the
        // image.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AdUtils.dipToPx((int) aim.width), AdUtils.dipToPx((int) aim.height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(lp);
        container.setLayoutParams(lp);
        AdManager.getInstance().loadImage(context, ad.getAdInfo().getImageUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerClick(v.getContext());
            }
        });

        // The image goes in at index 0 and the top view is appended after it, so the top view
        // draws over the image.
        container.addView(imageView, 0);

        final AdBannerTopView topView = new AdBannerTopView(context, null);
        topView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        topView.setOnFinishClickListener(new AdTopView.OnFinishListener() {
            @Override
            public void onFinish() {
                listener.onClosed();
                container.removeAllViews();
            }
        });
        topView.initViews(AdUtils.shouldShowTag(ad), displayType == BannerStyle.COMPACT, clickHandled);
        container.addView(topView);
        ((MadsBanner) listener).onLoaded(imageView);
    }
}
