package ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.brivatix.ads.AdError;
import com.brivatix.ads.MediaView;
import com.brivatix.mads.nativead.MadsNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import ad.sdk.support.AppContext;
import core.AdInfo;
import localserver.LocalServer;
import media.player.PlayerProvider;
import model.AdItem;
import nativead.NativeLoader;

/** A Mads native video ad's media view: NativeAdView plays the video in the shared player and tells its end. */
@RunWith(RobolectricTestRunner.class)
public class NativeMediaViewTest {

    @Test
    public void nativeVideoAdPlaysInTheSharedPlayerAndTellsItsEnd() throws Exception {
        LocalServer.start();
        AdItem[] item = new AdItem[1];
        AdError[] error = new AdError[1];
        NativeLoader loader = new NativeLoader(AppContext.context, new AdInfo("302", "", "")) {
            @Override
            public void onLoadError(AdError e) {
                error[0] = e;
            }

            @Override
            public void onLoadSuccess() {
                item[0] = getFirstItem();
            }
        };
        loader.load();
        for (int i = 0; i < 200 && item[0] == null && error[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("load failed: " + error[0], item[0] != null);
        String videoUrl = item[0].getVideoData().getUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), new ShadowMediaPlayer.MediaInfo(5000, 0));

        MadsNativeAd ad = new MadsNativeAd(AppContext.context, "302");
        ad.mAdData = item[0]; // what the native load hands the ad
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaView mediaView = (MediaView) ad.getAdMediaView();
        activity.setContentView(mediaView);
        mediaView.setNativeAdapter(ad);

        NativeAdView videoView = (NativeAdView) mediaView.getChildAt(0);
        boolean[] events = new boolean[2];
        videoView.setMediaViewListener(new AdEventListener() {
            public void onUrlChanged(String url, boolean isDeepLink, boolean isHot) {
            }

            public void onAdClosed() {
                events[1] = true;
            }

            public void onTouch(View view, int x, int y) {
            }

            public void onAdRewarded() {
            }

            public void onComplete() {
                events[0] = true;
            }

            public void onFinish() {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(PlayerProvider.player.isPlaying());
        assertEquals("302", videoView.controller.adInfo.id);
        assertFalse(events[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("the end of the video reaches the listener", events[0]);

        activity.setContentView(new View(activity)); // the view goes: the player is given back
        assertTrue(events[1]);
        assertTrue(videoView.controller.player == null);
    }
}
