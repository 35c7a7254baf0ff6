package com.tallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.view.View;

import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;
import com.tallefen.account.AccountViewModel;
import com.tallefen.me.viewmodel.EnterNumViewModel;
import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.net.APIError;
import com.tallefen.net.ResponseData;
import com.tallefen.ui.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.mads.banner.DeviceInfo;
import app.network.ApiCallback;
import app.network.CommonRemoteProvider;
import localserver.LocalServer;
import retrofit2.Response;

/** The login jobs against the local server stand-in (TestZeusApplication has started it). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void phoneRowLogsInWithTheSmsCode() {
        CommonActivity enter = startNumberEntry();
        ((EditText) enter.findViewById(R.id.phone_num_edit)).setText("81234567890");
        enter.findViewById(R.id.continue_btn).performClick();
        CommonActivity verify = follow(enter);
        ((EditText) verify.findViewById(R.id.verify_code_edit_view)).setText("7890");

        waitFor(DeviceInfo::isLoggedIn);
        assertEquals("phone", DeviceInfo.getUserType());
        assertEquals("+62", DeviceInfo.getString("country_tele_code"));
        assertEquals("81234567890", DeviceInfo.getString("phone_code"));
        assertTrue(AccountViewModel.getInstance().getIsLogin().getValue());
    }

    @Test
    public void numberNeedsNineDigitsAndTheCodeIsSentAgainOnlyAfterAMinute() {
        CommonActivity enter = startNumberEntry();
        EditText number = enter.findViewById(R.id.phone_num_edit);
        View next = enter.findViewById(R.id.continue_btn);
        number.setText("81234567");
        assertFalse(next.isEnabled());
        number.setText("81234567891234");
        assertTrue(next.isEnabled());

        int sent = codesSent();
        next.performClick();
        follow(enter);
        assertEquals(sent + 1, codesSent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next.performClick();
        follow(enter);
        assertEquals("same number within a minute: no new SMS", sent + 1, codesSent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        next.performClick();
        follow(enter);
        assertEquals(sent + 2, codesSent());
    }

    @Test
    public void defaultCountryCodeFollowsTheSimCountry() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        EnterNumViewModel model = new EnterNumViewModel();
        String[][] cases = {{"ph", "+63"}, {"cn", "+86"}, {"id", "+62"}, {"us", "+62"}};
        for (String[] c : cases) {
            shadowOf(telephony).setSimCountryIso(c[0]);
            model.initDefCountryCode();
            assertEquals(c[0], c[1], model.getCountryCode().getValue());
        }
    }

    @Test
    public void anInvalidTokenAnswerFetchesANewToken() {
        startLogin();
        DeviceInfo.putString("key_user_token", "expired");
        AtomicReference<APIError> failure = new AtomicReference<>();
        CommonRemoteProvider.sendSignVerifyCode("+62", "81234567890", new ApiCallback<ConfirmCodeRsp>() {
            @Override
            public void success(ConfirmCodeRsp data, Response<ResponseData<ConfirmCodeRsp>> response) {
            }

            @Override
            public void failure(APIError error) {
                failure.set(error);
            }
        });
        waitFor(() -> failure.get() != null && !"expired".equals(DeviceInfo.getUserToken()));
        assertEquals(401, failure.get().getCode());
        assertTrue(DeviceInfo.getUserToken().startsWith("token-"));
    }

    @Test
    public void gatewayRefusesARequestWhoseSignDoesNotMatch() throws Exception {
        startLogin();
        LocalServer server = LocalServer.start();
        LocalServer.Request signed = server.received("/gateway/token").get(server.received("/gateway/token").size() - 1);
        String changed = signed.text().replace("\"biz_type\":20001", "\"biz_type\":20002");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/gateway/token").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("sign", signed.headers.getFirst("sign"));
        connection.setRequestProperty("time_stamp", signed.headers.getFirst("time_stamp"));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(changed.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":403"));
    }

    static LoginActivity startLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("package_name", MainActivity.class.getName())
                .putExtra("show_facebook_login", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> !DeviceInfo.getUserToken().isEmpty());
        return activity;
    }

    private static CommonActivity startNumberEntry() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.cl_phone_login).performClick();
        return follow(login);
    }

    /** The CommonActivity that the activity has started, once it has. */
    private static CommonActivity follow(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CommonActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static int codesSent() {
        int n = 0;
        for (LocalServer.Request request : startedServer().received("/gateway/api")) {
            if (request.text().contains("\"biz_type\":20002")) n++;
        }
        return n;
    }

    private static LocalServer startedServer() {
        try {
            return LocalServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while the local server answers, until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
