/*
 * Fills a native ad layout with one ad's material and records which views it filled. render finds
 * fixed child views in the container and blanks them. It then takes one of two paths. For native
 * express ads it hides the text, button, logo and icon and places only the media view. Otherwise
 * it fills the icon, blurred background, ad-choice logo, media or fallback image, title,
 * description and call-to-action. mRenderedViews is rebuilt by each render call, and the close
 * image forwards clicks to the optional CloseListener.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.IATThirdPartyMaterial;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.NativeAd;

import cow.ad.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer {

    /**
     * Cleared at the start of every render call, so after a call it holds only views filled for
     * that ad.
     */
    public List<View> mRenderedViews = new ArrayList<>();
    public Context context = null;
    public View adView = null;
    public int layoutResId = R.layout.native_ad_item;
    /**
     * When true, render puts four tab characters before the description text.
     */
    public boolean indentDescription = false;

    public interface CloseListener {
        public void closeListener();
    }

    /**
     * May be null, in which case clicks on the close image do nothing.
     */
    public CloseListener closeCallback = null;

    /**
     * flag becomes indentDescription, and layoutResId replaces the default native_ad_item id.
     */
    public NativeAdRenderer(Context context, int layoutResId, boolean flag, CloseListener closeListener) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.indentDescription = flag;
        this.closeCallback = closeListener;
    }


    /**
     * The container must already contain every id looked up below, because each found view is used
     * without a null check.
     */
    public void render(View container, NativeAd nativeAd) {
        IATThirdPartyMaterial mIATNativeAd = nativeAd.getAdMaterial();

        /**
         * Clear the views from last time
         */
        mRenderedViews.clear();
        TextView mTitleView = container.findViewById(R.id.native_ad_title);
        TextView mTextView = container.findViewById(R.id.native_ad_desc);
        TextView mCallToActionView = container.findViewById(R.id.native_ad_install_btn);
        TextView mSourceView = container.findViewById(R.id.native_ad_from);
        ImageView imgClose = container.findViewById(R.id.image_close);

        ImageView adBgIv = container.findViewById(R.id.bg_ad_iv);
        FrameLayout mAdMedia = container.findViewById(R.id.native_ad_content_image_area);
        FrameLayout mAdIcon = container.findViewById(R.id.native_ad_image);
        ATNativeImageView mAdLogoView = container.findViewById(R.id.native_ad_logo);

        // Blanking every field and emptying both frames first means nothing from an earlier ad
        // stays visible when this ad leaves a field unset.
        mTitleView.setText("");
        mTextView.setText("");
        mCallToActionView.setText("");
        mSourceView.setText("");
        mTitleView.setText("");
        mAdMedia.removeAllViews();
        mAdIcon.removeAllViews();
        mAdLogoView.setImageDrawable(null);

        /**
         * mediaView
         */
        View mediaView = mIATNativeAd.getAdMediaView(mAdMedia, mAdMedia.getWidth());
        String adType = mIATNativeAd.getAdType();
        String strType = "";
        // "1" logs as Video, "2" as Image and any other code as "0"; strType feeds only the log
        // line below.
        switch (adType) {
            case "1":
                strType = "Video";
                break;
            case "2":
                strType = "Image";
                break;
            default:
                strType = "0";
                break;
        }
        Log.i("NativeDemoRender", "Ad type:" + strType);

        /**
         * If it is native express
         */
        if (nativeAd.isNativeExpress()) {
            mTitleView.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            mCallToActionView.setVisibility(View.GONE);
            mAdLogoView.setVisibility(View.GONE);
            mAdIcon.setVisibility(View.GONE);
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mAdMedia.addView(mediaView, layoutParams);
            return;
        }

        /**
         * IconView
         */
        mTitleView.setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        mCallToActionView.setVisibility(View.VISIBLE);
        mAdIcon.setVisibility(View.VISIBLE);

        View iconView = mIATNativeAd.getAdIconView();
        ATNativeImageView mAdIconImageView = new ATNativeImageView(context);

        // With no ready-made icon view, a new ATNativeImageView loads the icon URL and is tracked
        // in mRenderedViews. A supplied icon view is added as is and is not tracked.
        if (iconView == null) {
            mAdIcon.addView(mAdIconImageView);
            mAdIconImageView.setImage(mIATNativeAd.getIconImageUrl());
            mRenderedViews.add(mAdIconImageView);

        } else {
            mAdIcon.addView(iconView);
        }

        // Glide loads the main image into the background view through a blur with radius 25 and
        // sampling 8.
        Glide.with(adBgIv.getContext())
                .load(mIATNativeAd.getMainImageUrl())
                .apply(new RequestOptions().transform(new BlurTransformation(25, 8)))
                .into(adBgIv);

        /**
         * Ad Choice icon
         */
        if (!TextUtils.isEmpty(mIATNativeAd.getAdChoiceIconUrl())) {
            mAdLogoView.setImage(mIATNativeAd.getAdChoiceIconUrl());
        }

// addView media view
        if (mediaView != null) {
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            Log.d("gg", "==========mediaView===000=======" + mediaView.getWidth() + "======getHeight==" + mediaView.getHeight());
            mAdMedia.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Log.d("gg", "==========mediaView===111=======" + mediaView.getWidth() + "======getHeight==" + mediaView.getHeight());
        } else {
            ATNativeImageView atNativeImageView = new ATNativeImageView(context);
            atNativeImageView.setImage(mIATNativeAd.getMainImageUrl());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            atNativeImageView.setLayoutParams(layoutParams);
            Log.d("gg", "==========mediaView===else=======" + atNativeImageView.getWidth() + "======getHeight==" + atNativeImageView.getHeight());
            mAdMedia.addView(atNativeImageView, layoutParams);
            mRenderedViews.add(atNativeImageView);

        }

        mTitleView.setText(mIATNativeAd.getTitle());
        // For example, a description "Big sale" is shown after four leading tabs.
        if (indentDescription) {
            mTextView.setText("\t\t\t\t" + mIATNativeAd.getDescriptionText());
        } else {
            mTextView.setText(mIATNativeAd.getDescriptionText());
        }

        mCallToActionView.setText(mIATNativeAd.getCallToActionText());

        // The source text is copied only when non-empty, and in both branches the source view ends
        // up GONE.
        if (!TextUtils.isEmpty(mIATNativeAd.getAdFrom())) {
            mSourceView.setText(mIATNativeAd.getAdFrom() != null ? mIATNativeAd.getAdFrom() : "");
            mSourceView.setVisibility(View.GONE);
        } else {
            mSourceView.setVisibility(View.GONE);
        }

        /**
         *   Add the views to mRenderedViews
         */
        mRenderedViews.add(mTitleView);
        mRenderedViews.add(mTextView);
        mRenderedViews.add(mCallToActionView);
        // A new listener replaces the old one on each render. It reads closeCallback at click
        // time, so a later change to that field still takes effect.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeCallback != null) {
                    closeCallback.closeListener();
                }
            }
        });
    }

}
