/*
 * Renders a native banner (icon, title, optional description and a progress button) into the
 * container, after checking the ad's size against the display style. Views come from a custom
 * layout or from the default one. Taps on the icon, title and description go through triggerClick.
 * The progress button opens a deep link through actionTrigger, with a click type chosen from how
 * the button was selected. The close button calls onClosed and empties the container.
 */
package app.mads.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivatix.R;
import com.brivatix.ads.AdError;
import com.brivatix.mads.banner.BannerLayout;
import com.brivatix.mads.banner.MadsBanner;
import com.brivatix.mads.view.AdBannerTopView;
import com.brivatix.mads.view.AdTopView;
import com.brivatix.mads.view.TextProgress;

import app.ad.action.AdClickController;

import common.AdManager;
import common.BannerStyle;

import model.AdInfo;
import model.AdItem;

import ads.worker.AdUtils;

import monitor.NetworkMonitor;

import logging.Logger;

import callback.BannerListener;

public final class NativeBanner extends BannerBase {
    public TextProgress progressButton;
    /**
     * Shared by the icon, title and message views, so all three report the same generic card
     * click.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            triggerClick(v.getContext());
        }
    };

    @Override
    public final void loadBanner(final Context context, final BannerStyle displayType, final BannerLayout container, final AdItem ad, final BannerListener listener) {
        bindAd(ad, listener);

        AdInfo info = ad.getAdInfo();
        // A missing AdInfo gives 0x0, which fails both size checks below, so the load fails
        // without touching the container.
        int adw = info != null ? (int) info.width : 0;
        int adh = info != null ? (int) info.height : 0;
        // For example, creativeType 1 with COMPACT needs exactly 80x80, while the same ad in any
        // other style, or creativeType 2 in COMPACT, needs 320x50.
        boolean isSupportIconStyle = info != null && (info.creativeType == 1 || info.creativeType == 15);
        // icon creatives in the compact style need an 80x80 slot, all others 320x50
        if (!(isSupportIconStyle && displayType == BannerStyle.COMPACT ? adw == 80 && adh == 80 : adw == 320 && adh == 50)) {
            Logger.info("Mads.Banner.Native", "#loadBanner: ad size is not suitable");
            ((MadsBanner) listener).loadListener.onLoadFailed(AdError.DIS_CONDITION_ERROR);
            return;
        }

        container.removeAllViews();

        // A value of 0 means no custom layout is set. A custom layout must still define
        // ad_top_view and btn_stereo_progress, because both are used without null checks.
        int layout = NetworkMonitor.getCustomLayout();
        if (layout == 0) {
            layout = R.layout.san_banner_native_image;
        }

        ViewGroup banner = (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
        ImageView iconView = banner.findViewById(R.id.icon);
        TextView titleView = banner.findViewById(R.id.title);
        TextView messageView = banner.findViewById(R.id.message);
        progressButton = banner.findViewById(R.id.btn_stereo_progress);
        AdBannerTopView topView = banner.findViewById(R.id.ad_top_view);
        topView.setOnFinishClickListener(new AdTopView.OnFinishListener() {
            @Override
            public void onFinish() {
                listener.onClosed();
                container.removeAllViews();
            }
        });
        topView.initViews(AdUtils.shouldShowTag(ad), displayType == BannerStyle.COMPACT, clickHandled);
        // Non-null here, since a null AdInfo cannot pass the size check above.
        AdInfo bannerAd = ad.getAdInfo();
        AdManager.getInstance().loadRoundImage(context, bannerAd.iconUrl, iconView, R.drawable.san_icon_bg, context.getResources().getDimensionPixelSize(R.dimen.san_common_dimens_7dp));
        titleView.setText(bannerAd.title);
        if (TextUtils.isEmpty(bannerAd.description)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(bannerAd.description);
            messageView.setVisibility(View.VISIBLE);
        }
        progressButton.setText(bannerAd.buttonText);
        // Index 0 puts the banner first in the container, which was emptied above.
        container.addView(banner, 0);
        ((MadsBanner) listener).onLoaded(banner);

        // For web-action ads actionTrigger is null, so these taps only log an error and the button
        // listener below does nothing.
        iconView.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
        messageView.setOnClickListener(clickListener);
        progressButton.setOnProgressSelectListener(new TextProgress.OnProgressSelectListener() {
            @Override
            public void onSelected(boolean isButton, boolean isVideoEnd) {
                // With arguments (isButton, isVideoEnd), isVideoEnd takes precedence: (true, true)
                // and (false, true) give -2, (true, false) gives -3 and (false, false) gives -1.
                int clickType = isVideoEnd ? -2 : isButton ? -3 : -1;
                AdClickController controller = actionTrigger;
                if (controller != null) {
                    controller.openDeepLink(context, "cardbutton", clickType);
                }
            }
        });
    }
}
