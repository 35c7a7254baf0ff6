package cn.zenbedex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.reward.RewardWebBridge;
import cn.zenbedex.android.core.FingerprintCollector;
import cn.zenbedex.android.device.info2.DeviceIdCache;
import cn.zenbedex.android.device.info2.DeviceInfo2;
import com.game.aggregation.carousel.MainActivity;
import localserver.LocalServer;

/**
 * The fingerprint SDK. The app inits it with no partner code, so its partner-code check refuses and the
 * SDK's fallback runs; the other tests begin behind that check, where init's worker would (the SDK's state
 * lives as long as the JVM, so the start's test runs before those that collect: names in order).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FingerprintSdkTest {
    private static final String UPLOAD = "/android3_8/profile.json";

    private final Context app = RuntimeEnvironment.getApplication();
    private LocalServer server;

    /** The start command's way: the app (TestZeusApplication: server first) has inited the SDK; then the launcher. */
    private void start() throws Exception {
        server = LocalServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Behind the partner-code check: what init's worker (InitTask) runs once the check has passed. */
    private void collectAndUpload() {
        FingerprintCollector sdk = FingerprintCollector.getInstance();
        FingerprintCollector.startCollection(sdk, app, FingerprintCollector.getInitLatch(sdk));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean uploaded() {
        return "successful".equals(FingerprintCollector.getInstance().status);
    }

    @Test
    public void aStartWithoutPartnerCodeGivesTheSdksFallbackAsBlackBox() throws Exception {
        start();
        JSONObject userInfo = new JSONObject(RewardWebBridge.getInstance().getUserInfo());
        System.out.println("getUserInfo: " + userInfo);
        assertEquals("uninit", FingerprintCollector.getInstance().status);
        assertTrue(server.received(UPLOAD).isEmpty());
        assertTrue(new JSONObject(userInfo.getString("black_box")).has("msg")); // the SDK's error record
    }

    @Test
    public void anUploadStoresTheTokenThatTheRewardsWallGetsAsBlackBox() throws Exception {
        start();
        collectAndUpload();
        assertTrue(uploaded());
        assertTrue(FingerprintCollector.getInstance().hasCachedToken(app));
        List<String> tokens = new ArrayList<>();
        for (LocalServer.Request upload : server.received(UPLOAD)) {
            tokens.add(LocalServer.fingerprintToken(upload.body));
        }
        assertTrue(tokens.contains(new JSONObject(RewardWebBridge.getInstance().getUserInfo()).getString("black_box")));
    }

    @Test
    public void uploadErrorsAreSentAgainAfterThreeSeconds() throws Exception {
        start();
        LocalServer.failFingerprintUploads(1);
        int before = server.received(UPLOAD).size();
        collectAndUpload();
        assertEquals("failed", FingerprintCollector.getInstance().status);
        byte[] failed = server.received(UPLOAD).get(before).body;
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        Thread.sleep(300);
        assertEquals(1, sent(failed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> sent(failed) == 2);
        await(FingerprintSdkTest::uploaded);
    }

    private int sent(byte[] body) {
        int count = 0;
        for (LocalServer.Request request : server.received(UPLOAD)) {
            if (Arrays.equals(body, request.body)) count++;
        }
        return count;
    }

    @Test
    public void theServersDeviceIdSurvivesARestartOfTheStoreFromPrefsOrFile() throws Exception {
        start();
        collectAndUpload();
        String id = DeviceIdCache.getInstance().getDeviceId(app);
        assertTrue(id.startsWith("xx"));
        Constructor<DeviceIdCache> restart = DeviceIdCache.class.getDeclaredConstructor();
        restart.setAccessible(true);
        await(() -> {
            try {
                return id.equals(restart.newInstance().getDeviceId(app));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        app.getSharedPreferences("fingerprint", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(id, restart.newInstance().getDeviceId(app));
    }

    @Test
    public void aCrashCarryingTheSdkMarkerIsSavedAndOthersAreNot() throws Exception {
        start();
        File dir = new File(app.getCacheDir(), "TDCrash");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("plain crash"));
        assertFalse(dir.exists() && dir.list().length > 0);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("in cn.tongdun.android"));
        assertEquals(1, dir.list().length);
        assertTrue(dir.list()[0].startsWith("crash_cntongdunandroid_"));
    }

    @Test
    public void theEmulatorProbeTellsARobolectricDeviceFromARedfingerCloudPhone() {
        assertFalse(DeviceInfo2.isEmulator(app));
        ShadowBuild.setModel("RF-V7100");
        assertTrue(DeviceInfo2.isEmulator(app));
    }
}
