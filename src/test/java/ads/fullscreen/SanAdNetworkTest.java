package ads.fullscreen;

import static com.game.aggregation.carousel.score.view.RewardBoxViewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATStandIn;
import com.braberio.ad.MainAdDialog;
import com.brivatix.mads.splash.SplashAdActivity;
import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;
import com.st.entertainment.business.play.EntertainmentH5PlayFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ad.sdk.support.AdSettings;
import adslot.AdSlotRotator;
import localserver.LocalServer;
import prefs.SettingsStore;
import service.SanService;
import service.ServiceRegistry;

/** The launch splash, the SanAd custom network's native and banner, and the SDK's service. */
@RunWith(RobolectricTestRunner.class)
public class SanAdNetworkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted(Class<?> cls) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    @Test
    public void launchSplashShowsTheMadsSplashOfItsTopOnPlacementAndGoesWhenItClosesItself() throws Exception {
        LocalServer.start();
        LocalServer.dspSources.put("SN8evZ0a-DdLI8ojO", "topon:launch_splash");
        ATStandIn.setCustomNetwork("launch_splash", "com.ad.sanadapter.SanSplashAdapter", Collections.singletonMap("unitid", "303"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View flash = main.findViewById(R.id.flashadview);
        assertEquals(View.VISIBLE, flash.getVisibility());

        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, nextStarted(SplashAdActivity.class)).setup().get();
        assertEquals("Ad 3031", splash.getPresenter().adData.getTitle());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, flash.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, flash.getVisibility());
    }

    @Test
    public void homePopupShowsTheMadsNativeOfTheSanAdNetwork() throws Exception {
        LocalServer.start();
        ATStandIn.setCustomNetwork("home_popup", "com.ad.sanadapter.SanNativeAdapter", Collections.singletonMap("unit_id", "300"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainAdDialog popup = new MainAdDialog(activity, "home_popup", "home");
        popup.show();
        waitFor(() -> popup.findViewById(com.braberio.R.id.native_ad_title) != null);
        String title = ((TextView) popup.findViewById(com.braberio.R.id.native_ad_title)).getText().toString();
        assertTrue(title, title.startsWith("Ad 300")); // an ad of placement 300 (the start may have cached the first)
    }

    @Test
    public void gameBannerOfTheSanAdNetworkShowsTheMadsImageAndReportsItsClick() throws Exception {
        LocalServer server = LocalServer.start();
        ATStandIn.setCustomNetwork("YOUR_GAME_VERTICAL_BANNER_ID", "com.ad.sanadapter.SanBannerAdapter", Collections.singletonMap("unit_id", "300"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EntertainmentH5PlayFragment page = new EntertainmentH5PlayFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> page.bannerContainer.getChildCount() == 1);
        ViewGroup banner = page.bannerContainer.getChildAt(0).findViewById(R.id.ad_item_banner_vertical);
        waitFor(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ViewGroup mads = (ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        mads.getChildAt(0).performClick();
        // the Mads click path: the ad's click tracking url is pinged
        waitFor(() -> server.received("/mads/track").stream().anyMatch(r -> String.valueOf(r.query).startsWith("ev=click&ad=300")));
    }

    @Test
    public void theRegisteredServiceAppliesTheSaleSettingInSalesModeAndDropsItWhenItsFlagIsOff() {
        SanService service = (SanService) ServiceRegistry.listenersOf(SanService.class).getAll().get(0);
        SettingsStore puppy = new SettingsStore(app, "puppy");
        puppy.putInt("l", 1);
        puppy.putString("sale", "300_2");
        service.loadConfig(app);
        assertEquals("[]", AdSlotRotator.getInstance().nextSlotJson("300").toString());

        AdSettings.setSalesMode(app, true);
        service.loadConfig(app);
        assertEquals("[2]", AdSlotRotator.getInstance().nextSlotJson("300").toString());

        puppy.putInt("l", 0);
        service.loadConfig(app);
        assertEquals("", puppy.getString("sale", "kept"));
    }

    @After
    public void tearDown() {
        ATStandIn.reset();
        LocalServer.dspSources.clear();
    }
}
