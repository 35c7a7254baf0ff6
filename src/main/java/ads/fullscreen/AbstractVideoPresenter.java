package ads.fullscreen;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.inputmethod.a_2;

import com.brivatix.R;
import com.brivatix.mads.view.AdTopView;

import common.AdManager;
import model.AdInfo;

/**
 * Full-screen image ad (san_full_screen_layout): the top bar and a sized content container that
 * {@link #renderAd} fills with the ad image; VideoFullScreenPresenter puts a video over it.
 */
public class AbstractVideoPresenter extends BaseFullScreenPresenter {

    public AdTopView topView;
    public FrameLayout videoContainer;

    @Override
    public View createView(Context context) {
        if (adData == null || adData.getAdInfo() == null) {
            return null;
        }
        View contentView = View.inflate(context, R.layout.san_full_screen_layout, null);
        videoContainer = contentView.findViewById(R.id.fl_foreground);
        topView = contentView.findViewById(R.id.ad_top_view);
        topView.setAdFormat(format);
        topView.setOnFinishClickListener(new a_2(this, 12));
        applyStatusBarHeight(contentView);
        renderAd(context, adData.getAdInfo());
        return contentView;
    }

    public void renderAd(Context context, AdInfo adInfo) {
        computeAdSize(context, (int) adInfo.height);
        RelativeLayout.LayoutParams layoutParams = adInfo.orientation == 1
                ? new RelativeLayout.LayoutParams(-1, -1)
                : new RelativeLayout.LayoutParams(-1, getAdSize().y);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoContainer.setLayoutParams(layoutParams);
        videoContainer.setOnClickListener(view -> triggerCardAction(view.getContext()));
        videoContainer.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                reportTouchPosition((int) event.getRawX() - location[0], (int) event.getRawY() - location[1]);
            }
            return false;
        });

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AdManager.getInstance().loadImage(context, adInfo.getImageUrl(), imageView);
        videoContainer.addView(imageView, 0, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void setStatus(String status) {
        topView.setCountdownText(status);
    }

    @Override
    public void setDescription(String desc) {
        topView.showSkipText(desc);
    }

    @Override
    public void onShow() {
        topView.showCloseButton();
    }

    @Override
    public void release() {
    }

    @Override
    public Point getAdSizeFor(int type) {
        return new Point(720, 1067);
    }
}
