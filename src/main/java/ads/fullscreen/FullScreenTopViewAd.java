/*
 * Builds an image-based full-screen ad view. createView inflates the shared full-screen layout,
 * sizes a centered foreground frame from the ad's orientation and height, fills it with a
 * center-cropped image, and sends clicks and tap positions back to the base presenter. The top bar
 * set up there later shows the countdown, the skip text and the close button, so createView must
 * run before setStatus, setDescription or onShow.
 */
package ads.fullscreen;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.exoplayer2.h.l0_2;
import com.braberio.ad.dsp.ClickDispatcher;
import com.brivatix.R;
import com.brivatix.mads.view.AdTopView;

import model.AdInfo;

import common.AdManager;

public final class FullScreenTopViewAd extends BaseFullScreenPresenter {

    public AdTopView topView;

    @Override
    public final View createView(final Context context) {
        // Returns null when there is no ad data or ad info, and topView then stays unset.
        if (adData == null || adData.getAdInfo() == null) {
            return null;
        }

        View contentView = View.inflate(context, R.layout.san_full_screen_layout, null);

        final FrameLayout foreground = contentView.findViewById(R.id.fl_foreground);

        topView = contentView.findViewById(R.id.ad_top_view);
        topView.setAdFormat(format);
        topView.setOnFinishClickListener(new l0_2(this));

        BaseFullScreenPresenter.applyStatusBarHeight(contentView);

        AdInfo adInfo = adData.getAdInfo();
        computeAdSize(context, (int) adInfo.height);
        // Orientation 1 stretches the frame over the whole parent; any other value keeps full
        // width and takes the height from getAdSize().y.
        boolean isFullScreen = adInfo.orientation == 1;
        RelativeLayout.LayoutParams contentLayoutParams;
        if (isFullScreen) {
            contentLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        } else {
            getAdSize();
            getAdSize();
            contentLayoutParams = new RelativeLayout.LayoutParams(-1, getAdSize().y);
        }
        // Rule 13 is CENTER_IN_PARENT, so a shorter frame sits vertically centered.
        contentLayoutParams.addRule(13);
        foreground.setLayoutParams(contentLayoutParams);
        foreground.setOnClickListener(new ClickDispatcher(this, 6));
        foreground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] location = new int[2];
                foreground.getLocationOnScreen(location);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Turns screen coordinates into frame-relative ones: a frame at (0, 200)
                    // tapped at raw (360, 700) reports (360, 500).
                    reportTouchPosition((int) event.getRawX() - location[0],
                            (int) event.getRawY() - location[1]);
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });

        Context imageContext = foreground.getContext();
        ImageView imageView = new ImageView(imageContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AdManager.getInstance().loadImage(imageContext, adData.getAdInfo().getImageUrl(), imageView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // Index 0 puts the image beneath any children the layout already placed in the frame.
        foreground.addView(imageView, 0, params);

        return contentView;
    }

    @Override
    public final void setStatus(String text) {
        topView.setCountdownText(text);
    }

    @Override
    public final void setDescription(String text) {
        topView.showSkipText(text);
    }

    @Override
    public final void onShow() {
        topView.showCloseButton();
    }

    @Override
    public final void release() {
    }

    @Override
    public final Point getAdSizeFor(int adWidth) {
        // Fixed 720x1067 whatever adWidth is.
        return new Point(720, 1067);
    }
}
