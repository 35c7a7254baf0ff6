package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.melrora.base.core.stats.StatsManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.worker.ActionTracker;
import app.report2.AdRecordStore;
import model.AdItem;

@RunWith(RobolectricTestRunner.class)
public class PackageReceiverTest {

    /** An app installed after its ad was clicked is matched to the ad's record: its deep link opens and is reported. */
    @Test
    public void installedAdAppOpensItsDeepLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdItem ad = new AdItem(new JSONObject().put("ad_id", "ad7").put("placement_id", "p1")
                .put("deeplink_url", "carousel-demo://game/7")
                .put("app", new JSONObject().put("id", "asset7").put("package_name", "com.demo.game")));
        ActionTracker.track(ad, "market://details?id=com.demo.game&referrer=r7");
        for (int i = 0; i < 100 && AdRecordStore.getInstance(app).findInstallRecord("com.demo.game", "") == null; i++) {
            Thread.sleep(50);
        }
        ComponentName game = new ComponentName("com.demo.game", "com.demo.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("carousel-demo");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, filter);

        added(app, "com.demo.game");
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the deep link was not opened", opened);
        assertEquals(Uri.parse("carousel-demo://game/7"), opened.getData());
        assertEquals("success", deepLinkReport("ad7"));
    }

    /** A package that no clicked ad named opens nothing and reports no deep link. */
    @Test
    public void packageWithoutAdRecordReportsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        added(app, "com.other.app");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(deepLinkReport(""));
        assertFalse(app.getSharedPreferences("pkg_settings", 0).getString("pkg_name_save", "").isEmpty());
    }

    // as Android delivers it to the manifest's receiver (Robolectric's broadcasts drop the filter's "package" scheme)
    private static void added(Application app, String pkg) {
        new EventBus().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    private static String deepLinkReport(String adId) {
        synchronized (StatsManager.events) {
            for (StatsManager.Event event : StatsManager.events) {
                if (event.name.equals("AD_DeepLink") && (adId.isEmpty() || adId.equals(event.params.get("ad_id")))) {
                    return event.params.get("result");
                }
            }
        }
        return null;
    }
}
