package ads.fullscreen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ads.worker.AdUtils;
import model.AdInfo;
import ui.media.MediaView2;

/**
 * Splash ad: the full-screen image, and for a video splash the video over it, started muted or not as
 * the "splash_default_mute" config says, with the top bar's volume button.
 */
public class SplashPresenter extends AbstractVideoPresenter {

    @Override
    public void renderAd(Context context, AdInfo adInfo) {
        super.renderAd(context, adInfo);
        if (!AdUtils.isVideoAd(adData)) {
            return;
        }
        MediaView2 videoView = new MediaView2(videoContainer.getContext());
        topView.setVolumeVisible(true);
        videoView.setAdData(adData);
        videoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        videoView.setCheckWindowFocus(false);
        videoView.setMediaViewListener(new SplashVideoListener(this, videoView));
        ImageView volumeView = topView.getVolumeView();
        if (videoView.soundView != null) {
            videoView.soundView.setVisibility(View.GONE);
        }
        videoView.soundView = volumeView;
        volumeView.setOnClickListener(videoView.soundClickListener);
        videoView.soundEnabled = true;
        videoView.setMuteState(isMuted());
        topView.setVolumeMute(isMuted());
        videoContainer.addView(videoView);
    }
}
