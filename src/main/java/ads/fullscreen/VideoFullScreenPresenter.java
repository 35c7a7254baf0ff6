/*
 * Adds the ad media to videoContainer after the base rendering. A video ad gets a MediaView2 whose
 * sound control is the top bar's volume icon; a non-video ad gets a centre-cropped image instead.
 * Window-focus checking starts off, and FullScreenVideoListener turns it on once the player is
 * ready.
 */
package ads.fullscreen;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.worker.AdUtils;

import ui.media.MediaView2;

import common.AdManager;

import model.AdInfo;

public final class VideoFullScreenPresenter extends AbstractVideoPresenter {

    @Override
    public final void renderAd(Context container, AdInfo adInfo) {
        super.renderAd(container, adInfo);
        if (AdUtils.isVideoAd(adData)) {
            FrameLayout frameLayout = videoContainer;
            Context context = frameLayout.getContext();
            MediaView2 videoView = new MediaView2(context);
            topView.setVolumeVisible(true);
            videoView.setAdData(adData);
            videoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            videoView.setCheckWindowFocus(false);
            videoView.setMediaViewListener(new FullScreenVideoListener(this, videoView));
            ImageView imageView = topView.getVolumeView();
            if (videoView.soundView != null) {
                videoView.soundView.setVisibility(View.GONE);
            }
            videoView.soundView = imageView;
            imageView.setOnClickListener(videoView.soundClickListener);
            videoView.soundEnabled = true;
            // Both player and icon take the same isMuted result so they start in agreement; each
            // call reads the config again while muted is null.
            videoView.setMuteState(isMuted());
            topView.setVolumeMute(isMuted());
            frameLayout.addView(videoView);
        } else {
            FrameLayout frameLayout = videoContainer;
            Context context = frameLayout.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AdManager.getInstance().displayImage(context.getApplicationContext(), adData.getAdInfo().getImageUrl()
                    , imageView);
            // Index 0 with match-parent size puts the image beneath any other children of the
            // container.
            frameLayout.addView(imageView, 0, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    @Override
    public final View createView(Context context) {
        return super.createView(context);
    }
}
