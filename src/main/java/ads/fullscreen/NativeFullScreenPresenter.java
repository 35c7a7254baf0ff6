/*
 * Builds the full-screen native ad view. createView inflates a layout, either the one chosen by
 * NetworkMonitor or the default, and finds its views. It sizes the centred foreground to the
 * computed ad size, fills in text and icon, and adds either a video player that uses the top bar's
 * volume icon or a cropped image. It then loads the background image and wires click and touch
 * listeners. The status, description and show methods act on topView, so they need createView to
 * have succeeded first.
 */
package ads.fullscreen;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.inputmethod.a_2;

import com.applovin.exoplayer2.ads.c0_2;
import com.brivatix.R;
import com.brivatix.mads.view.AdTopView;
import com.brivatix.mads.view.TextProgress;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

import ads.worker.AdUtils;

import common.AdManager;

import model.AdInfo;

import monitor.NetworkMonitor;

import logging.Logger;

import ui.media.MediaView2;

import click.ClickHandler;

import org.json.JSONObject;

public final class NativeFullScreenPresenter extends BaseFullScreenPresenter {

  public View backgroundView;
  public ImageView backgroundImage;
  public ImageView iconImage;
  public FrameLayout foregroundLayout;
  public TextView titleText;
  public TextView subtitleText;
  public TextProgress actionButton;
  public AdTopView topView;

  @Override
  public final void release() {
    // Only the background image is cleared; the other view references are kept.
    if (backgroundImage != null) {
      backgroundImage.setBackground(null);
      backgroundImage = null;
    }
  }

  @Override
  public final void setDescription(String desc) {
    topView.showSkipText(desc);
  }

  @Override
  public final Point getAdSizeFor(int type) {
    // Type 173 uses a 660x346 design and every other type uses 660x371. Only the ratio matters, so
    // a 1080-pixel display gets a height of 566 or 607 respectively.
    if (type == 173) {
      return new Point(660, 346);
    }
    return new Point(660, 371);
  }


  @Override
  public final void onShow() {
    topView.showCloseButton();
  }

  @Override
  public final void setStatus(String status) {
    topView.setCountdownText(status);
  }

  @Override
  public final View createView(Context context) {
    if (adData == null || adData.getAdInfo() == null) {
      // Without ad data there is no view, and callers must handle a null return.
      return null;
    }

    int variant = NetworkMonitor.getLayoutType();
    // A layout type of 0 means no override, so the bundled layout is used.
    variant = variant == 0 ? R.layout.san_full_screen_native_layout : variant;
    View view = View.inflate(context, variant, null);

    backgroundView = view.findViewById(R.id.ll_bg);
    foregroundLayout = (FrameLayout) view.findViewById(R.id.fl_foreground);
    backgroundImage = (ImageView) view.findViewById(R.id.iv_background);
    iconImage = (ImageView) view.findViewById(R.id.iv_icon);
    titleText = (TextView) view.findViewById(R.id.tv_title);
    subtitleText = (TextView) view.findViewById(R.id.tv_sub_title);
    actionButton = (TextProgress) view.findViewById(R.id.tp_button);
    backgroundImage.setDrawingCacheEnabled(true);
    topView = (AdTopView) view.findViewById(R.id.ad_top_view);
    topView.setAdFormat(format);
    topView.setOnFinishClickListener(new FinishClickListener(this));
    applyStatusBarHeight(view);

    AdInfo ad = adData.getAdInfo();
    computeAdSize(context, (int) ad.sizeType);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getAdSize().x, getAdSize().y);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    foregroundLayout.setLayoutParams(layoutParams);
    foregroundLayout.setVisibility(View.INVISIBLE);
    backgroundImage.setVisibility(View.INVISIBLE);
    // Clears any earlier children so the foreground holds only the media added below.
    foregroundLayout.removeAllViews();

    boolean video = AdUtils.hasVideo(ad);
    titleText.setText(ad.title);
    subtitleText.setText(ad.subtitle);
    actionButton.setText(ad.buttonText);
    AdManager.getInstance().displayImage(context, ad.iconUrl, iconImage);
    // The media view's own sound icon is hidden and replaced by the top bar's volume icon, which
    // gets the player's click listener; window-focus checking starts off.
    if (video) {
      FrameLayout parent = foregroundLayout;
      Context ctx = parent.getContext();
      MediaView2 videoView = new MediaView2(ctx);
      topView.setVolumeVisible(true);
      videoView.setAdData(adData);
      videoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      videoView.setCheckWindowFocus(false);
      videoView.setMediaViewListener(new ViewReadyCallback(this, videoView));
      ImageView soundView = topView.getVolumeView();
      if (videoView.soundView != null) {
        videoView.soundView.setVisibility(View.GONE);
      }
      videoView.soundView = soundView;
      soundView.setOnClickListener(videoView.soundClickListener);
      videoView.soundEnabled = true;
      parent.addView(videoView);
    } else {
      FrameLayout container = foregroundLayout;
      Context ctx = container.getContext();
      ImageView imageView = new ImageView(ctx);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      AdManager.getInstance().displayImage(ctx.getApplicationContext(), adData.getAdInfo().getImageUrl(),
              imageView);
      // The image is inserted at index 0 with match-parent size, so it fills the foreground
      // beneath any other child.
      container.addView(imageView, 0, new FrameLayout.LayoutParams(-1, -1));
    }

    if (backgroundImage != null) {
      AdManager.getInstance().displayImageWithCallback(context, ad.getImageUrl(), backgroundImage, 0,
              new a_2(this, 13));
    }

    // One click handler serves the icon, texts, foreground and background image, while the button
    // uses its own progress-select listener.
    ClickHandler clickHandler = new ClickHandler(this, context, 1);
    iconImage.setOnClickListener(clickHandler);
    titleText.setOnClickListener(clickHandler);
    subtitleText.setOnClickListener(clickHandler);
    foregroundLayout.setOnClickListener(clickHandler);
    backgroundImage.setOnClickListener(clickHandler);
    actionButton.setOnProgressSelectListener(new c0_2(this, context, 4));
    // The default click area is 1; only a configured 0 makes the whole background clickable.
    // Config errors are logged and leave the default.
    int clickArea = 1;
    try {
      String param = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
      if (!TextUtils.isEmpty(param)) {
        JSONObject configObject = new JSONObject(param);
        clickArea = configObject.optInt("interstitial_click_area", 1);
      }
    } catch (Exception e) {
      Logger.error("MadsConfig", e);
    }
    if (clickArea == 0) {
      backgroundView.setOnClickListener(clickHandler);
    }
    // Every view, including the button and the background, reports touch positions whatever the
    // click-area setting is.
    TouchForwarder onTouchListener = new TouchForwarder(this);
    iconImage.setOnTouchListener(onTouchListener);
    titleText.setOnTouchListener(onTouchListener);
    subtitleText.setOnTouchListener(onTouchListener);
    foregroundLayout.setOnTouchListener(onTouchListener);
    backgroundImage.setOnTouchListener(onTouchListener);
    actionButton.setOnTouchListener(onTouchListener);
    backgroundView.setOnTouchListener(onTouchListener);

    return view;
  }
}
