package cn.zenbedex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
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
import cn.zenbedex.android.shell.FMAgent;
import com.game.aggregation.carousel.MainActivity;
import localserver.LocalServer;

/** The fingerprint SDK as the app starts it (ZeusApplication inits it, the Rewards wall reads its black box). */
@RunWith(RobolectricTestRunner.class)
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
    public void startUploadsAndTheRewardsWallGetsTheStoredTokenAsBlackBox() throws Exception {
        start();
        await(FingerprintSdkTest::uploaded);
        assertTrue(FingerprintCollector.getInstance().hasCachedToken(app));

        JSONObject userInfo = new JSONObject(RewardWebBridge.getInstance().getUserInfo());
        System.out.println("getUserInfo: " + userInfo);
        List<String> tokens = new ArrayList<>();
        for (LocalServer.Request upload : server.received(UPLOAD)) {
            assertEquals("carousel", upload.headers.getFirst("partner"));
            tokens.add(LocalServer.fingerprintToken(upload.body));
        }
        assertTrue(tokens.contains(userInfo.getString("black_box")));
    }

    @Test
    public void aFailedUploadIsSentAgainAfterThreeSeconds() throws Exception {
        start();
        await(FingerprintSdkTest::uploaded);
        LocalServer.failFingerprintUploads(1);
        int before = server.received(UPLOAD).size();
        FMAgent.init(FingerprintCollector.getInstance().option); // a new run, as the SDK starts one after a day
        await(() -> "failed".equals(FingerprintCollector.getInstance().status));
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
        await(FingerprintSdkTest::uploaded);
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
        await(FingerprintSdkTest::uploaded);
    }

    @Test
    public void theEmulatorProbeTellsARobolectricDeviceFromARedfingerCloudPhone() {
        assertFalse(DeviceInfo2.isEmulator(app));
        ShadowBuild.setModel("RF-V7100");
        assertTrue(DeviceInfo2.isEmulator(app));
    }
}
