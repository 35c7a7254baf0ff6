/*
 * Renders one DSP ad model into an inflated layout and sends taps on its content image, icon,
 * title, description or button to DspManagerUtil.clickDspAd. The four-argument constructor stores
 * the model and an outer listener before inflating, because initClick reads both. The
 * attribute-set constructor inflates and binds nothing. Download callbacks reach the outer
 * listener through the downLoadListener adapter field, which forwards a call only when a listener
 * was given.
 */
package com.braberio.ad.dsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeImageView;
import com.braberio.R;
import com.bumptech.glide.Glide;

public class DspRenderView extends FrameLayout {

    private ImageView closeIv;

    private TextView titleView;
    private TextView descView;
    private TextView ctaView;
    private ImageView bgIv;
    private FrameLayout iconArea;
    private TextView adFromView;
    private FrameLayout contentArea;
    private ATNativeImageView logoView;
    /**
     * When this is null, or lacks its diversion detail or material, initClick leaves the inflated
     * layout unbound.
     */
    private DspDiversionAdModel mDspDiversionAdModel;

    /**
     * May be null; the adapter checks it before each forwarded callback.
     */
    private DownLoadListener mDownLoadListener;
    private ImageView adIcon;

    /**
     * The fields must be set before initView, since binding the views reads the model and click
     * handling uses the listener.
     */
    public DspRenderView(@NonNull Context context, int layout, DspDiversionAdModel dspDiversionAdModel, DownLoadListener downLoadListener) {
        super(context);
        this.mDspDiversionAdModel = dspDiversionAdModel;
        this.mDownLoadListener = downLoadListener;
        initView(layout);
    }

    public DspRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initClick(View contentRootView) {
        // If any of the three checks fails, no text, images or click listeners are set on the
        // inflated views.
        if (mDspDiversionAdModel != null && mDspDiversionAdModel.getDiversion_detail() != null && mDspDiversionAdModel.getMaterial() != null) {

            // The layout passed in must define every id looked up here, because the views below
            // are used without null checks.
            titleView = (TextView) contentRootView.findViewById(R.id.native_ad_title);

            descView = (TextView) contentRootView.findViewById(R.id.native_ad_desc);
            ctaView = (TextView) contentRootView.findViewById(R.id.native_ad_install_btn);
            adFromView = (TextView) contentRootView.findViewById(R.id.native_ad_from);
            closeIv = (ImageView) contentRootView.findViewById(R.id.image_close);
            bgIv = (ImageView) contentRootView.findViewById(R.id.bg_ad_iv);
            contentArea = (FrameLayout) contentRootView.findViewById(R.id.native_ad_content_image_area);
            iconArea = (FrameLayout) contentRootView.findViewById(R.id.native_ad_image);
            logoView = contentRootView.findViewById(R.id.native_ad_logo);
            adIcon = (ImageView) contentRootView.findViewById(R.id.native_self_adlogo);
            // Both containers are cleared so that each holds only the image views added below.
            contentArea.removeAllViews();
            iconArea.removeAllViews();

            titleView.setText(mDspDiversionAdModel.getMaterial().getTitle());
            descView.setText(mDspDiversionAdModel.getMaterial().getDescription());
            ctaView.setText(mDspDiversionAdModel.getMaterial().getButton_desc());
            // The ad badge shows only when the watermark flag is 1; any other value hides it.
            if(mDspDiversionAdModel.getAd_water_mark() == 1){
                adIcon.setVisibility(VISIBLE);
            }else{
                adIcon.setVisibility(GONE);
            }
            // The same banner URL is loaded twice: through Glide into the background image, and
            // into the content area's ATNativeImageView below.
            Glide.with(this).
                    load(mDspDiversionAdModel.getMaterial().getUpload_banner()).
                    into(bgIv);

            ATNativeImageView atNativeImageView = new ATNativeImageView(getContext());
            atNativeImageView.setImage(mDspDiversionAdModel.getMaterial().getUpload_banner());
            atNativeImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // MATCH_PARENT with CENTER_CROP makes the banner fill the content area, cropping
            // whatever does not fit.
            LayoutParams mainImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            atNativeImageView.setLayoutParams(mainImageParams);
            contentArea.addView(atNativeImageView, mainImageParams);

            contentArea.setOnClickListener(this::contentClick);

            //Icon
            ATNativeImageView iconImageView = new ATNativeImageView(getContext());
            iconImageView.setImage(mDspDiversionAdModel.getMaterial().getIcon());
            iconArea.addView(iconImageView);
            iconArea.setOnClickListener(this::iconClick);

            titleView.setOnClickListener(this::titleClick);

            descView.setOnClickListener(this::descClick);

            ctaView.setOnClickListener(this::ctaClick);
        }
    }

    private void initView(int layout) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout here and returns this view itself,
        // so the lookups search the whole attached layout.
        View contentRootView = inflater.inflate(layout, this);
        initClick(contentRootView);
    }

    /**
     * Static forwards that let code outside the class trigger the private click handlers on a
     * given view.
     */
    public static void onContentClick(DspRenderView view, View v) {
        view.contentClick(v);
    }

    public static void onIconClick(DspRenderView view, View v) {
        view.iconClick(v);
    }

    public static void onTitleClick(DspRenderView view, View v) {
        view.titleClick(v);
    }

    public static void onCtaClick(DspRenderView view, View v) {
        view.ctaClick(v);
    }

    /**
     * All five handlers make the same call. They pass the adapter field rather than
     * mDownLoadListener, so DspManagerUtil keeps the adapter and its callbacks come back through
     * this view.
     */
    private void contentClick(View view) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void iconClick(View view) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void titleClick(View view) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void descClick(View view) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    private void ctaClick(View view) {
        DspManagerUtil.getInstance().clickDspAd(getContext(), mDspDiversionAdModel, ctaView, downLoadListener);
    }

    //dsp点击后的监听
    public DspManagerUtil.DownLoadListener downLoadListener = new DspManagerUtil.DownLoadListener() {
        // Each adapter callback forwards to the outer listener only when one was given to the
        // constructor.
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

        @Override
        public void loadProgress(int progress) {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadProgress(progress);
            }
        }

        @Override
        public void loadSatart() {
            if (mDownLoadListener != null) {
                mDownLoadListener.loadSatart();
            }
        }
    };

    /**
     * Has the same four callbacks as DspManagerUtil.DownLoadListener but is a separate type, which
     * is why the adapter field bridges the two.
     */
    public interface DownLoadListener {
        void loadComplete();

        void loadFailed();

        void loadProgress(int progress);

        void loadSatart();
    }
}
