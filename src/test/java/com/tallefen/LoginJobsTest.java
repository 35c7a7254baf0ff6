package com.tallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;
import com.tallefen.account.AccountViewModel;
import com.tallefen.me.viewmodel.EnterNumViewModel;
import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.net.APIError;
import com.tallefen.net.ResponseData;
import com.tallefen.ui.CommonActivity;
import com.tallefen.ui.CountryCodesActivity;
import com.tallefen.widget.SimpleIndexBar;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.melrora.core.bean.MultiUserInfo;
import com.melrora.entity.user.SZUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.login.FacebookLoginPlugin;
import app.login2.PathRegistry;
import app.mads.banner.DeviceInfo;
import app.network.ApiCallback;
import app.network.CommonRemoteProvider;
import app.user.UserHelper;
import localserver.LocalServer;
import retrofit2.Response;

/** The login jobs against the local server stand-in (TestZeusApplication has started it). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void phoneRowLogsInWithTheSmsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.carousel_me).performClick();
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
        assertEquals("User 7890", ((TextView) main.findViewById(R.id.tv_uesr_name)).getText().toString());
    }

    @Test
    public void facebookRowSendsTheProfileIdAndSavesTheUser() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.game.aggregation.carousel.FacebookInitProvider");
        LoginActivity login = startLogin();
        ((Set<?>) PathRegistry.getInstance().items).clear();
        login.findViewById(R.id.cl_fb_login).performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Facebook's answer to the login's Graph request for the profile ("me")
        FacebookLoginPlugin plugin = (FacebookLoginPlugin) ((Set<?>) PathRegistry.getInstance().items).iterator().next();
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-42", null, null, null, null, null, null, null);
        JSONObject me = new JSONObject().put("id", "fb-42").put("name", "Ann");
        plugin.new GraphRequestListener().onCompleted(me, new GraphResponse(new GraphRequest(token, "me"), null, me.toString(), me));

        waitFor(DeviceInfo::isLoggedIn);
        assertEquals("facebook", DeviceInfo.getUserType());
        assertEquals("fb-42", DeviceInfo.getString("thirdparty_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleRowSendsTheIdTokenAndSavesTheUser() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.cl_google_login).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // Google's sign-in screen answers with the account; its id token's subject is the account id
        String idToken = "e30." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString("{\"sub\":\"g-77\"}".getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-77", idToken, null, "Ann", null, null, null, 0L, "g-77", new HashSet<>());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        waitFor(DeviceInfo::isLoggedIn);
        assertEquals("google", DeviceInfo.getUserType());
        assertEquals("g-77", DeviceInfo.getString("thirdparty_id"));
        assertTrue(login.isFinishing());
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
        pauseBetweenClicks();
        next.performClick();
        follow(enter);
        assertEquals("same number within a minute: no new SMS", sent + 1, codesSent());
        CommonActivity.mLastRequestSmsTime -= 60_000;
        pauseBetweenClicks();
        next.performClick();
        follow(enter);
        assertEquals(sent + 2, codesSent());
    }

    @Test
    public void aDoubleTapOnTheTitleBarKeepsTheNumberEntryOpen() {
        CommonActivity enter = startNumberEntry();
        View bar = enter.findViewById(R.id.title_bar);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, actions[i], bar.getWidth() - 1, 1, 0)); // beside the back button
        }
        assertFalse(enter.isFinishing());
    }

    @Test
    public void countrySearchKeepsOnlyTheMatchingCountries() {
        CountryCodesActivity picker = Robolectric.buildActivity(CountryCodesActivity.class,
                CountryCodesActivity.getStartIntent(RuntimeEnvironment.getApplication(), "Login")).setup().get();
        RecyclerView list = picker.findViewById(R.id.country_code_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 30);
        ((EditText) picker.findViewById(R.id.country_code_search_view)).setText("indonesia");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+62", ((SimpleIndexBar) picker.findViewById(R.id.index_bar)).items.get(0).mCode);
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

    @Test
    public void userHelperKeepsTheUpdatedUserAndTellsTheApp() throws Exception {
        SZUser user = SZUser.createUser(new JSONObject().put("user_id", "u1").put("user_type", "phone")
                .put("country_tele_code", "+63").put("phone_code", "9171234567"));
        UserHelper.getInstance().updateUser(new MultiUserInfo(new MultiUserInfo.RUser("u1", "t1"), user, "c1"));

        assertTrue(UserHelper.getInstance().isLoggedIn());
        assertEquals("t1", DeviceInfo.getUserToken());
        assertTrue(DeviceInfo.getString("key_sz_third_user").contains("9171234567"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.melrora.sharezone.USER_CHANGED", sent.get(sent.size() - 1).getAction());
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

    /** The app takes a second click of a view within 2 s (its own clock, the real one) as a double click. */
    private static void pauseBetweenClicks() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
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
