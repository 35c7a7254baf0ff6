package ads.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.braberio.ad.MainAdDialog;
import com.brivatix.mads.FullScreenActivity;
import com.brivatix.mads.banner.BannerLayout;
import com.brivatix.mads.banner.MadsBanner;
import com.brivatix.mads.splash.SplashAdActivity;
import com.brivatix.mads.webview.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.anythink.core.api.ATStandIn;
import topon.RewardAdListener;
import topon.TopOnRewardUtils;

import ad.sdk.support.AppContext;
import app.ad.action.AdClickController;
import app.mads.banner.SingleImageBanner;
import common.BannerStyle;
import adapter.AdHolder;
import adapter.AdListener;
import com.brivatix.mads.splash.MadsSplashAd;
import localserver.LocalServer;
import model.AdItem;
import san.video.VastVideoView;

/** The Mads display jobs: splash, rewarded video, banner, and what a click does. */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayTest {
    private Application app;
    private final StringBuilder events = new StringBuilder();

    private final FullScreenAdListener listener = new FullScreenAdListener() {
        public void onAdLoaded() { events.append("loaded "); }
        public void onAdClicked() { events.append("clicked "); }
        public void onAdRewarded() { events.append("rewarded "); }
        public void onAdShown() { events.append("shown "); }
        public void onAdClosed() { events.append("closed "); }
        public void onAdFailed(AdError error) { events.append("failed "); }
        public void onAdRenderFailed(AdError error) { events.append("renderFailed "); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
    }

    private static AdItem ad(String deepLink, int creativeType) throws Exception {
        JSONObject json = new JSONObject()
                .put("ad_id", "ad1").put("placement_id", "p1").put("creative_type", creativeType)
                .put("click_url", "https://landing.example/page").put("deeplink_url", deepLink)
                .put("creative", new JSONObject().put("title", "Ad title").put("button_text", "Install")
                        .put("width", 320).put("height", 50).put("image_url", "https://cdn.example/ad.png"))
                .put("video", new JSONObject().put("url", "https://cdn.example/ad.mp4"));
        return new AdItem(json);
    }

    private <T extends Activity> T startNext(Class<T> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void madsSplashFromTheAdServerShowsThenClosesItselfAfterItsTimeout() throws Exception {
        LocalServer.start();
        final AdHolder[] loaded = new AdHolder[1];
        MadsSplashAd splash = new MadsSplashAd(app, "303");
        splash.setAdLoadListener(new AdListener() {
            public void onAdLoaded(AdHolder ad) { loaded[0] = ad; }
            public void onLoadFailed(AdError error) { }
            public void onSpotFailed(core.AdInfo info, AdError error) { }
        });
        splash.load(new core.AdInfo("303", "", ""));
        for (int i = 0; i < 200 && loaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no splash loaded", loaded[0]);
        splash.show(null);
        SplashAdActivity activity = startNext(SplashAdActivity.class);
        assertEquals("Ad 3031", activity.getPresenter().adData.getTitle());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    private VastFullScreenAd showRewarded() throws Exception {
        VastFullScreenAd presenter = new VastFullScreenAd();
        presenter.bindAdData(ad("", 2), listener);
        presenter.format = AdFormat.REWARDED_AD;
        FullScreenActivity.onClick(app, presenter);
        startNext(FullScreenActivity.class);
        return presenter;
    }

    @Test
    public void rewardedVideoGrantsOnlyAfterItsEnd() throws Exception {
        VastFullScreenAd presenter = showRewarded();
        VastVideoView video = presenter.vastView;
        assertFalse(presenter.canSkip());
        shadowOf(video.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(presenter.canSkip());
        VastVideoView.onCloseClick(video, null);
        assertEquals("shown rewarded closed ", events.toString());

        events.setLength(0);
        VastVideoView early = showRewarded().vastView;
        VastVideoView.onCloseClick(early, null);
        assertEquals("shown closed ", events.toString());
    }

    @Test
    public void aClickOnTheRewardedVideoIsReportedAsAClick() throws Exception {
        VastFullScreenAd presenter = showRewarded();
        events.setLength(0);
        presenter.triggerCardAction(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clicked ", events.toString());
    }

    @Test
    public void bannerShowsTheImageAndItsClickOpensTheLandingPageOnce() throws Exception {
        MadsBanner banner = new MadsBanner();
        BannerLayout container = new BannerLayout(app);
        AdItem item = ad("", 5);
        new SingleImageBanner().loadBanner(app, BannerStyle.COMPACT, container, item, banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(banner.adView);
        View image = container.getChildAt(0);
        image.performClick();
        image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://landing.example/page", page.getStringExtra("url"));
        assertNull("a second click within 1 s does nothing", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deepLinkOpensItsAppElseFallsBackToTheLandingPage() throws Exception {
        AdItem item = ad("carousel-demo://game/1", 5);
        new AdClickController(item, new Handler(Looper.getMainLooper())).openDeepLink(app, "cardbutton", -1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.demo.game", "com.demo.game.Main"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("carousel-demo");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.demo.game", "com.demo.game.Main"), filter);
        new AdClickController(item, new Handler(Looper.getMainLooper())).openDeepLink(app, "cardbutton", -1);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("carousel-demo://game/1"), next.getData());
    }

    @Test
    public void topOnPlacementOfTheSanAdNetworkShowsAMadsAd() throws Exception {
        LocalServer.start();
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("unit_id", "306");
        ATStandIn.setCustomNetwork("san_reward", "com.ad.sanadapter.SanAdRewardAdapter", serverExtra);
        Robolectric.buildActivity(Activity.class).setup();
        final StringBuilder topOn = new StringBuilder();
        TopOnRewardUtils.getInstance().loadAd("san_reward", "test", (RewardAdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RewardAdListener.class}, (proxy, method, args) -> {
                    topOn.append(method.getName()).append(' ');
                    return null;
                }));
        for (int i = 0; i < 200 && topOn.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("onRewardedVideoAdLoaded ", topOn.toString());
        TopOnRewardUtils.getInstance().showPreloaded("test");
        FullScreenActivity activity = startNext(FullScreenActivity.class);
        assertEquals("Ad 3061", activity.getPresenter().adData.getTitle());
        assertTrue(topOn.toString(), topOn.toString().contains("onRewardedVideoAdPlayStart"));
    }

    @Test
    public void homePopupShowsATopOnNativeAdAndClosesWhenThereIsNone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainAdDialog popup = new MainAdDialog(activity, "home_popup", "home");
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(com.braberio.R.id.native_ad_title));

        ATStandIn.answerNoFill("home_popup");
        MainAdDialog empty = new MainAdDialog(activity, "home_popup", "home");
        empty.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(empty.isShowing());
    }

    @After
    public void tearDown() {
        ATStandIn.reset();
    }
}
