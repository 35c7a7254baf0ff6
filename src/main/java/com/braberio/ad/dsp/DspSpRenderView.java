/*
 * Inflates a given layout into itself and fills it from a diversion ad model: title, description,
 * button text, banner media and icon, picking a normal or a big layout by style type. Every
 * clickable part (icon area, title, description, button and outer layout) goes through a static
 * handle method to a private click method, and each makes the same manager click call with the
 * model and the button view. Download events from that call come back through the inner
 * downLoadListener, which relays each one to the listener passed to the constructor, if any.
 */
package com.braberio.ad.dsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeImageView;
import com.braberio.R;
import com.brivatix.ads.MediaView;

import image.ImageLoader;
import ih.MediaLoader;

public class DspSpRenderView extends FrameLayout {

    private Context mContext;
    private DspDiversionAdModel mDspDiversionAdModel;
    /**
     * Outer callback; it may be null, in which case the relay below drops every download event.
     */
    private DownLoadListener mDownLoadListener;

    private TextView adFromView, titleView, descView, ctaView;
    private RelativeLayout outLayout, bigAdLayout, normalAdLyout;
    private FrameLayout iconArea;
    private ATNativeImageView logoView;
    private ImageView ivBg, adIcon, ivBottom;
    private MediaView ivTop,  bigFlashAd;

    /**
     * Only this constructor loads content; the model and listener are assigned before initView
     * because the binding inside it reads them.
     */
    public DspSpRenderView(@NonNull Context context, int layoutid, DspDiversionAdModel dspDiversionAdModel, DownLoadListener downLoadListener, int type) {
        super(context);
        this.mContext = context;
        this.mDspDiversionAdModel = dspDiversionAdModel;
        this.mDownLoadListener = downLoadListener;
        initView(layoutid, type);
    }

    /**
     * Constructor for XML inflation: it sets no model and inflates nothing, so the view stays
     * empty and unclickable.
     */
    public DspSpRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(int layoutId, int styleType) {
        // Inflates with this frame as root and attaches the result, so the lookups in initClick
        // find views inside this view.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this);
        initClick(view, styleType);
    }

    /**
     * All five click methods make the identical call, so which part was tapped does not change the
     * outcome; ctaView is passed every time, and the relay listener is used rather than the outer
     * one so events pass its null check.
     */
    private void clickCta(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void clickOutLayout(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void clickTitle(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void clickIcon(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void clickDesc(View v) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    /**
     * Static entry points that the action-code listeners in this package use to reach the private
     * handlers for the button, title, icon and description.
     */
    public static void handleCtaClick(DspSpRenderView view, View v) {
        view.clickCta(v);
    }

    public static void handleOutLayoutClick(DspSpRenderView view, View v) {
        view.clickOutLayout(v);
    }

    public static void handleTitleClick(DspSpRenderView view, View v) {
        view.clickTitle(v);
    }

    public static void handleIconClick(DspSpRenderView view, View v) {
        view.clickIcon(v);
    }

    public static void handleDescClick(DspSpRenderView view, View v) {
        view.clickDesc(v);
    }

    /**
     * 设置点击事件
     *
     * @param view
     * @param styleType
     */
    private void initClick(View view, int styleType) {
        // 添加数据
        if (mDspDiversionAdModel == null || mDspDiversionAdModel.getDiversion_detail() == null || mDspDiversionAdModel.getMaterial() == null) {
            // A model lacking diversion detail or material leaves the inflated layout unbound,
            // with no click listeners and every view field still null.
            return;
        }
        // Each ID must exist in any layout passed in; a missing view yields null and the setText
        // or setVisibility calls below throw.
        titleView = (TextView) view.findViewById(R.id.native_ad_title);
        descView = (TextView) view.findViewById(R.id.native_ad_desc);
        ctaView = (TextView) view.findViewById(R.id.native_ad_install_btn);
        adFromView = (TextView) view.findViewById(R.id.native_ad_from);
        iconArea = (FrameLayout) view.findViewById(R.id.native_ad_image);
        logoView = (ATNativeImageView) view.findViewById(R.id.native_ad_logo);
        ivBg = (ImageView) view.findViewById(R.id.iv_main_ad_bg);
        ivBottom = (ImageView) view.findViewById(R.id.iv_main_ad_bottom);
        ivTop = (MediaView) view.findViewById(R.id.iv_main_ad_top);
        bigFlashAd = (MediaView) view.findViewById(R.id.iv_big_flash);
        adIcon = (ImageView) view.findViewById(R.id.native_self_adlogo);
        normalAdLyout = (RelativeLayout) view.findViewById(R.id.dsp_ad_layout_type1);
        bigAdLayout = (RelativeLayout) view.findViewById(R.id.dsp_ad_layout_type2);
        outLayout = (RelativeLayout) view.findViewById(R.id.dsp_out_layout);

        // Removes whatever the layout placed in the icon holder, so after the addView below it
        // holds only the new icon.
        iconArea.removeAllViews();
        titleView.setText(mDspDiversionAdModel.getMaterial().getTitle());
        descView.setText(mDspDiversionAdModel.getMaterial().getDescription());
        ctaView.setText(mDspDiversionAdModel.getMaterial().getButton_desc());
        // Style 1 shows the normal layout, loading the same banner into the background and bottom
        // images with a placeholder and as media into the top view; any other style, e.g. 2, shows
        // the big layout with the banner as media only.
        if (styleType == 1) {
            normalAdLyout.setVisibility(View.VISIBLE);
            bigAdLayout.setVisibility(View.GONE);
            ImageLoader.loadImage(mContext, mDspDiversionAdModel.getMaterial().getUpload_banner(), ivBg, R.drawable.bg_border_ffffff_solid_e0e0e0);
            ImageLoader.loadImage(mContext, mDspDiversionAdModel.getMaterial().getUpload_banner(), ivBottom, R.drawable.bg_border_ffffff_solid_e0e0e0);
            MediaLoader.loadMedia(ivTop, null, mDspDiversionAdModel.getMaterial().getUpload_banner());

        } else {
            bigAdLayout.setVisibility(View.VISIBLE);
            normalAdLyout.setVisibility(View.GONE);
            MediaLoader.loadMedia(bigFlashAd, null, mDspDiversionAdModel.getMaterial().getUpload_banner());
        }
        // The ad marker is shown only when the watermark flag equals exactly 1; 0 or any other
        // value hides it.
        if (mDspDiversionAdModel.getAd_water_mark() == 1) {
            adIcon.setVisibility(View.VISIBLE);
        } else {
            adIcon.setVisibility(View.GONE);
        }
        // The icon goes into a new image view created in code, not into a view from the layout.
        ATNativeImageView imageView = new ATNativeImageView(getContext());
        imageView.setImage(mDspDiversionAdModel.getMaterial().getIcon());
        iconArea.addView(imageView);


        // Listeners call the static handle methods, the same route the external action-code
        // listeners take, so both paths end in the same click method.
        iconArea.setOnClickListener(v -> handleIconClick(this, v));

        titleView.setOnClickListener(v -> handleTitleClick(this, v));
        descView.setOnClickListener(v -> handleDescClick(this, v));
        ctaView.setOnClickListener(v -> handleCtaClick(this, v));
        outLayout.setOnClickListener(v -> handleOutLayoutClick(this, v));
    }

    /**
     * Relay handed to the manager; each of the four events is forwarded only when an outer
     * listener exists, which lets the constructor accept a null listener.
     */
    public DspManagerUtil.DownLoadListener downLoadListener = new DspManagerUtil.DownLoadListener() {
        @Override
        public void loadSatart() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadSatart();
            }
        }

        @Override
        public void loadProgress(int progress) {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadProgress(progress);
            }
        }

        @Override
        public void loadComplete() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadComplete();
            }
        }

        @Override
        public void loadFailed() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadFailed();
            }
        }
    };

    /**
     * Download progress callback; loadProgress receives whatever int the manager reports, with no
     * range enforced here.
     */
    public interface DownLoadListener {
        void loadSatart();

        void loadProgress(int progress);

        void loadComplete();

        void loadFailed();
    }

}
