/*
 * Shows a login screen with optional Facebook, Google and phone buttons and a skip control, and
 * reports page and click events through EventTracker. The launching intent decides which buttons
 * appear and which target class is stored in ConfigUtils. A platform button starts a login plugin
 * that is added to the shared PathRegistry set. onActivityResult feeds each result back to every
 * registered plugin, and a plugin's success passes through mLoginListener into LoginViewModel
 * while a loading dialog shows. The screen closes when handleLoginResult gets true, when
 * MePageNotifyManager reports loginSuccess, on skip, or on back.
 */
package com.tallefen;

import app.network.CommonRemoteProvider;
import app.network.RetrofitHolder;
import app.login.FacebookLoginPlugin;
import app.login2.PathRegistry;
import app.login2.PlatformInfo;
import app.login2.PluginBase;
import app.login2.PluginContext;
import app.mads.banner.DeviceInfo;
import app.rx.EmptyFunctions;
import app.util2.NetworkHelper;

import auth.ThirdPartyLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.e_2;
import android.support.v4.media.f_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import util.DisplayUtil;

import click.ImageResHelper;

import google.GoogleLoginPlugin;

import f1.WindowUtil;

import dialog.LoadingDialog;

import toast.Toaster;

import tracking.EventTracker;

import app.net.client.ServerUrlConfig;

import ad.sdk.support.AppContext;

import loginui.FacebookLoginClickListener;
import loginui.GoogleLoginClickListener;
import loginui.LoginResultObserver;
import loginui.PhoneLoginClickListener;

import config.ConfigUtils;

import logging.Logger;

import com.braberio.ad.dsp.SwitchClickListener;
import com.braberio.base.BaseActivity;
import com.tallefen.account.UserManager;
import com.tallefen.me.MePageNotifyManager;
import com.tallefen.me.RewardCacheManager;
import com.tallefen.me.reward.wall.RewardItem;
import com.tallefen.me.viewmodel.LoginViewModel;
import com.tallefen.model.UserInfo;
import com.tallefen.model.continuous.ContinuousItem;
import com.tallefen.model.data.WalletInfo;
import com.tallefen.reward.banner.BannerItem;
import com.tallefen.ui.CommonActivity;
import com.tallefen.ui.EnterNumFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity.login";

    /**
     * Portal tag from the launching intent; the only value checked is "cloud_guide_hide_skip",
     * which hides the skip control.
     */
    private String mPortal;
    /**
     * Controls which login buttons stay visible. When an extra is missing, Facebook defaults to
     * hidden and Google and phone default to shown.
     */
    private boolean isShowFacebookLogin, isShowGoogleLogin, isShowPhoneLogin;
    /**
     * Set on every resume and read by getPageDuration.
     */
    private long startTimeMillis;

    /**
     * Null until initViewModel runs during onCreate, and the platform listener writes into it.
     */
    public LoginViewModel mLoginViewModel;

    /**
     * Shared by both platform plugins. On success it packs the platform id and token into a
     * ThirdPartyLogin and stores it in the view model under the platform key. It then posts
     * LoginFinishTask through runOnUiThread, so the dialog opens on the main thread whichever
     * thread calls back.
     */
    private final PluginContext mLoginListener = new PluginContext() {
        @Override
        public void onPlatformSuccess(String key, PlatformInfo info) {
            // the platform account goes to the gateway; the loading dialog stays until its login result
            ThirdPartyLogin auth = new ThirdPartyLogin();
            auth.id = info.platformId;
            auth.token = info.token;
            mLoginViewModel.setInfo(key, auth);
            runOnUiThread(new LoginFinishTask(new LoginActivityHost(LoginActivity.this)));
        }
    };

    /**
     * Puts the options into intent extras and starts this screen. A click_ve event tagged
     * /me/login is then sent against the calling activity, right after startActivity returns.
     */
    public static void launch(Activity context, String portal, String pkgName, boolean isShowFacebookLogin, boolean isShowGoogleLogin, boolean isShowPhoneLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("portal", portal);
        intent.putExtra("package_name", pkgName);
        intent.putExtra("show_facebook_login", isShowFacebookLogin);
        intent.putExtra("show_google_login", isShowGoogleLogin);
        intent.putExtra("show_phone_login", isShowPhoneLogin);
        context.startActivity(intent);

        HashMap data3 = new HashMap<>();
        data3.put("pve_cur", "/me/login");
        new EventTracker(context, "click_ve", data3, null).track();

    }

    /**
     * Sends one show_ve event per creation, tagged /me/login/x; the matching out_page events come
     * from collectPageOut.
     */
    private void collectPageIn() {
        HashMap clickParams = new HashMap<>();
        clickParams.put("pve_cur", "/me/login/x");
        new EventTracker(this, "show_ve", clickParams, null).track();
    }

    /**
     * Tracks against the process-wide AppContext.context instead of this activity; a null context
     * is only logged, and tracking still goes ahead.
     */
    private void collectPageOut() {
        Context context = AppContext.context;
        HashMap data3 = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        data3.put("pve_cur", "/me/login/x");
        new EventTracker(context, "out_page", data3, null).track();

    }

    /**
     * Milliseconds since the latest onResume. For example, resumed at 10,000 and read at 13,500
     * gives 3,500; before the first resume startTimeMillis is 0, so the raw current time comes
     * back.
     */
    public long getPageDuration(){
        return (System.currentTimeMillis() - startTimeMillis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        WindowUtil.setTransparentStatusBar(getWindow());
        // Missing extras fall back to defaults. The package name goes into the static ConfigUtils
        // field, where goMainPage later reads it.
        if (getIntent() != null) {
            mPortal = getIntent().getStringExtra("portal");
            isShowFacebookLogin = getIntent().getBooleanExtra("show_facebook_login", false);
            isShowGoogleLogin = getIntent().getBooleanExtra("show_google_login", true);
            isShowPhoneLogin = getIntent().getBooleanExtra("show_phone_login", true);
            ConfigUtils.packageName = getIntent().getStringExtra("package_name");

            DisplayUtil.log(f_2.g("mPortal: "), mPortal,TAG);
        }
       // With no target class name the screen closes; finish() does not return, so the setup below
       // still runs once.
       if (TextUtils.isEmpty(ConfigUtils.packageName)){
           finish();
       }


        // initView reads the flags and portal set above. initViewModel creates mLoginViewModel,
        // which the platform listener later writes to.
        initNet();
        initView();
        initViewModel();
        // Paired with RewardCacheManager.outLoginLogic in onDestroy.
        RewardCacheManager.intoLoginLogic();

        Log.d(TAG, "onCreate: ");
        collectPageIn();
    }

    private void initNet() {
        // The static base URL is set before the identity request below starts.
        RetrofitHolder.baseUrl = ServerUrlConfig.getBaseUrl();
        CommonRemoteProvider.fetchIdentityId()
                .subscribe(f_2.n, e_2.n, EmptyFunctions.EMPTY_ACTION);

        UserManager.INSTANCE.inject(androidx.constraintlayout.core.state.c_2.z);
        // Registers notifyCallback, whose loginSuccess closes this screen; onDestroy removes it.
        MePageNotifyManager.addCallback(notifyCallback);
    }

    /**
     * Treats the stored package name as a fully qualified activity class name and starts that
     * activity. A failed lookup or start is caught and printed, so nothing opens.
     */
    public void goMainPage(){

        try {
            Class clazz = Class.forName(ConfigUtils.packageName);
            startActivity(new Intent(this,clazz));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The plugins were started with this activity, so every result is handed to every plugin
        // in the shared set, whatever its request code.
        for (PluginBase pluginBase : (Set<PluginBase>) PathRegistry.getInstance().items) {
            pluginBase.onActivityResult(requestCode, resultCode, data);
        }
        Log.d(TAG, "onCreate: ");


    }

    private void initView() {
        View skipIv = findViewById(R.id.skip_text);
        // Calling equals on the literal means a null portal still shows the skip control.
        skipIv.setVisibility("cloud_guide_hide_skip".equals(mPortal) ? View.GONE : View.VISIBLE);
        skipIv.setOnClickListener(new SwitchClickListener(this, 1));


        View fbLoginView = findViewById(R.id.cl_fb_login);
        // Hidden buttons still get listeners; GONE alone keeps them from receiving taps.
        if (!isShowFacebookLogin) {
            fbLoginView.setVisibility(View.GONE);
        }
        fbLoginView.setOnClickListener(new FacebookLoginClickListener(this, skipIv, 0));

        View googleLoginView = findViewById(R.id.cl_google_login);
        if (!isShowGoogleLogin) {
            googleLoginView.setVisibility(View.GONE);
        }
        googleLoginView.setOnClickListener(new GoogleLoginClickListener(this, skipIv, 0));

        View phoneLoginView = findViewById(R.id.cl_phone_login);
        if (!isShowPhoneLogin) {
            phoneLoginView.setVisibility(View.GONE);
        }
        phoneLoginView.setOnClickListener(new PhoneLoginClickListener(this, skipIv, 0));
    }

    private void initViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mLoginViewModel.getLoginResult().observe(this, new LoginResultObserver(this, 0));
    }

    /**
     * Each static entry point takes the host explicitly and forwards to its private handler, so
     * listener classes outside this class can trigger it.
     */
    public static void skipClick(LoginActivity host, View view) {
        host.onSkipClicked(view);
    }

    private void onSkipClicked(View view) {
        finish();
    }

    public static void facebookLoginClick(LoginActivity host, View v, View view) {
        host.onFacebookLoginClicked(v, view);
    }

    /**
     * The click is tracked first, even when it is then rejected as a repeat within 2000 ms or for
     * lack of network.
     */
    private void onFacebookLoginClicked(View v, View view) {
        Context context = AppContext.context;
        HashMap anlyticsParas = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        anlyticsParas.put("pve_cur", "/me/login/facebook");
        new EventTracker(context, "click_content", anlyticsParas, null).track();
        if (ImageResHelper.isFastClick(v, 2000L)) {
            Toaster.show(getString(R.string.common_content_click_frequenty), Toast.LENGTH_LONG);
            return;
        }
        if (!NetworkHelper.isConnected(this)) {
            Toaster.show(getString(R.string.common_content_no_net_work), Toast.LENGTH_LONG);
            return;
        }
        fbLogin();
    }

    public static void googleLoginClick(LoginActivity host, View v, View view) {
        host.onGoogleLoginClicked(v, view);
    }

    private void onGoogleLoginClicked(View v, View view) {
        Context context = AppContext.context;
        HashMap anlyticsParas = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        anlyticsParas.put("pve_cur", "/me/login/google");
        new EventTracker(context, "click_content", anlyticsParas, null).track();
        if (ImageResHelper.isFastClick(v, 2000L)) {
            Toaster.show(getString(R.string.common_content_click_frequenty), Toast.LENGTH_LONG);
            return;
        }
        if (!NetworkHelper.isConnected(this)) {
            Toaster.show(getString(R.string.common_content_no_net_work), Toast.LENGTH_LONG);
            return;
        }
        googleLogin();
    }

    private void fbLogin() {
        // Does nothing when DeviceInfo reports an existing login. Otherwise a new plugin joins the
        // shared set before starting, so onActivityResult can reach it.
        if (!DeviceInfo.isLoggedIn()) {
            final PluginBase pluginBase = new FacebookLoginPlugin(mLoginListener);
            ((Set<PluginBase>) PathRegistry.getInstance().items).add(pluginBase);
            pluginBase.startLogin(this);
        }
    }

    private void googleLogin() {
        if (!DeviceInfo.isLoggedIn()) {
            // Same flow as fbLogin, except the Google plugin also receives this activity when it
            // is built.
            final PluginBase pluginBase = new GoogleLoginPlugin(this, mLoginListener);
            ((Set<PluginBase>) PathRegistry.getInstance().items).add(pluginBase);
            pluginBase.startLogin(this);
        }

    }

    public static void phoneLoginClick(LoginActivity host, View v, View view) {
        host.onPhoneLoginClicked(v, view);
    }


    /**
     * Unlike the platform buttons there is no network check. After tracking and the repeat-click
     * check, it opens EnterNumFragment inside CommonActivity.
     */
    private void onPhoneLoginClicked(View v, View view) {
        Context context = AppContext.context;
        HashMap anlyticsParas = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        anlyticsParas.put("pve_cur", "/me/login/phone");
        new EventTracker(context, "click_content", anlyticsParas, null).track();
        if (ImageResHelper.isFastClick(v, 2000L)) {
            Toaster.show(getString(R.string.common_content_click_frequenty), Toast.LENGTH_LONG);
            return;
        }
        CommonActivity.startActivity(this, new EnterNumFragment());

    }

    public static void onLoginResult(LoginActivity host, Boolean loginStatus) {
        host.handleLoginResult(loginStatus);
    }

    /**
     * Dismisses the loading dialog in both outcomes and closes only on success, so after a failed
     * login the buttons stay available for a retry. A null status throws when it is unboxed.
     */
    private void handleLoginResult(Boolean loginStatus) {
        LoadingDialog.dismiss();
        if (loginStatus) {
            finish();
        }
    }

    /**
     * Only loginSuccess acts, by closing this screen; the other notifications are ignored here.
     */
    public MePageNotifyManager.NotifyCallback notifyCallback = new MePageNotifyManager.NotifyCallback() {
        @Override
        public void avatarUpdated(String newUrl) {

        }

        @Override
        public void nickNameUpdated(String nickName) {

        }

        @Override
        public void coinUpdated(WalletInfo mWalletInfo) {

        }

        @Override
        public void autoTask(List<RewardItem> value) {
        }

        @Override
        public void rewardItemUpdate(RewardItem item) {

        }

        @Override
        public void continuousItemUpdate(ContinuousItem continuousItem) {

        }

        @Override
        public void bannerCompleted(BannerItem bannerItem) {

        }

        @Override
        public void loginSuccess(UserInfo info) {
            finish();
        }

        @Override
        public void doubleReward(Object extraData) {

        }
    };

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, undoing the registration made in initNet.
        MePageNotifyManager.removeCallback(notifyCallback);
        super.onDestroy();
        RewardCacheManager.outLoginLogic();

        Log.d(TAG, "onDestroy: ");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarting the timer on each resume makes getPageDuration measure the current stint
        // rather than the whole lifetime.
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so one creation can log several out_page events but only one
        // show_ve.
        collectPageOut();
    }

    /**
     * Back simply finishes this activity without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
