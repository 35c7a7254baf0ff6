/*
 * Base activity that finishes itself, or calls the overridable logout(), when an exit or logout
 * action arrives as a local broadcast. It registers that receiver in onCreate and unregisters it
 * in onDestroy, where it also clears Glide's memory cache. The status bar is tinted once, on the
 * first content change, through overridable color and theme hooks and a lazily created
 * SystemBarTintController. onResume and onPause report page start and end to StatsManager by class
 * name. startActivity and finish add slide transitions that flags set by the boolean overloads can
 * switch off, and isClickFrequent debounces clicks per view.
 */
package com.cyterex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.melrora.base.core.stats.StatsManager;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import statusbar.SystemBarTintController;

import task.TaskExecutor;

public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Only local broadcasts carrying this action or the logout action below reach mReceiver;
     * senders must use exactly these strings.
     */
    private static final String INTENT_ACTION_EXIT_SELF = "com.rst.action.EXIT_SELF";

    private static final String INTENT_ACTION_LOGOUT = "com.rst.action.LOGOUT";

    private static final String TAG = "UI.BaseFragmentActivity";

    private static final int BUTTON_CLICK_INTERVAL = 1000;
    private static final boolean sCCEInited = false;
    public Context mContext;
    private SystemBarTintController mSystemBarTintController;

    /**
     * activity是否已经保存过状态
     */
    @SuppressWarnings("WeakerAccess")
    public boolean mHasSaveInstanceState = false;

    /**
     * Set on the first onContentChanged so that setStatusBarColor runs there only once per
     * activity instance.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean mHasSetStatusColor = false;

    public boolean mHasStatsStart;

    private long startTimeMillis;
    public long mBaseTime;

    private boolean mIsShowExitAnim = true;
    private boolean mIsShowEnterAnim = true;

    /**
     * compareAndSet on this flag makes registerListener and unregisterListener each take effect
     * once, however often they are called.
     */
    private final AtomicBoolean mIsRegistered = new AtomicBoolean(false);

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Handling is handed to TaskExecutor.schedule instead of being done inside onReceive;
            // the callback ignores its Exception argument and reads the action from the captured
            // intent.
            TaskExecutor.schedule(new TaskExecutor.Callback() {
                @Override
                public void callback(Exception obj) {
                    String action = intent.getAction();
                    if (INTENT_ACTION_EXIT_SELF.equals(action)) {
                        finish();
                    } else if (INTENT_ACTION_LOGOUT.equals(action)) {
                        // logout() only calls finish() here, so both actions close the activity
                        // unless a subclass overrides logout.
                        logout();
                    }
                }

            }, 0, 0);

        }
    };

    public long getPageDuration() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    public void setStatusBarColor() {
        if (isStatusBarTintEnable()) {
            // getPrimaryDarkColorReal goes through the overridable getPrimaryDarkColor, so
            // subclass colors reach the tint controller.
            getSystemBarTintController().setStatusBarTintColor(this, getPrimaryDarkColorReal());
        } else {
            getSystemBarTintController().setStatusBarTintEnabled(false);
        }
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw behind the status bar; the
        // tint controller supplies the bar color.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN ;
        if (isUseWhiteTheme() && Build.VERSION.SDK_INT >= 23) {
            // The light-status-bar flag is API 23+ and makes status bar icons dark, which the
            // white theme needs to keep them visible.
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    public boolean isStatusBarTintEnable() {
        return true;
    }

    /**
     * Returns a color resource id, not a resolved color value; the dark variant depends on the API
     * level through getWhiteThemeDarkColor.
     */
    public int getPrimaryDarkColor() {
        if (isUseWhiteTheme()) {
            return getWhiteThemeDarkColor();
        }
        return R.color.common_black_transparent_70;
    }

    private int getPrimaryDarkColorReal() {
        return getPrimaryDarkColor();
    }

    public int getPrimaryColor() {
        if (isUseWhiteTheme()) {
            return R.color.white;
        }
        return  R.color.common_black_transparent_70;
    }

    /**
     * 是否使用白色标题栏
     */
    public boolean isUseWhiteTheme() {
        return true;
    }

    private int getWhiteThemeDarkColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            return R.color.white;
        }
        return R.color.color_d8d8d8;
    }

    /**
     * Created on first use and then cached. A positive top-layout id is used only if that view
     * exists in the current hierarchy; otherwise the no-layout constructor is chosen. For example,
     * a call before setContentView finds no R.id.top, so the controller is built without it and
     * stays that way for the activity's life.
     */
    public SystemBarTintController getSystemBarTintController() {
        int topLayoutId;
        if (mSystemBarTintController == null) {
            topLayoutId = getTopLayout();
            // findViewById is given getTopLayout() again rather than topLayoutId; both are the
            // same value here unless a subclass returns different ids on successive calls.
            if (topLayoutId > 0 && findViewById(getTopLayout()) == null) {
                topLayoutId = 0;
            }
            if (topLayoutId > 0) {
                mSystemBarTintController = new SystemBarTintController(this, topLayoutId);
            } else {
                mSystemBarTintController = new SystemBarTintController(this);
            }
        }
        return mSystemBarTintController;
    }

    public int getTopLayout() {
        return R.id.top;
    }

    private void overrideStartAnimation() {
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private void overrideFinishAnimation() {
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG, getClass().getSimpleName() + ".onStop()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG, getClass().getSimpleName() + ".onStart()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, getClass().getSimpleName() + ".onCreate()");
        mContext = this;
        mBaseTime = System.currentTimeMillis();
        // Registration happens here and is undone in onDestroy, so broadcasts are handled for the
        // whole created lifetime, including while stopped.
        registerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, getClass().getSimpleName() + ".onResume()");
        // Paired with onPageEnd in onPause under the same fully qualified class name, so each
        // visible period is reported as one page.
        StatsManager.onPageStart(this, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsManager.onPageEnd(this, getClass().getName());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged fires after every setContentView; the flag limits status bar setup to
        // the first one.
        if (!mHasSetStatusColor) {
            mHasSetStatusColor = true;
            setStatusBarColor();
        }
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, getClass().getSimpleName() + ".onDestroy()");
        // The receiver is removed before super.onDestroy so that no exit or logout broadcast
        // reaches a destroyed activity.
        unregisterListener();
        // 释放图片内存缓存
        Glide glide = Glide.get(this);
        // Glide.get returns the app-wide Glide instance, so this clears the shared in-memory image
        // cache, not just this activity's images.
        glide.clearMemory();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void onServiceConnected() {
        Logger.info(TAG, getClass().getSimpleName() + ".onServiceConnected()");
    }

    /**
     * The view's tag holds the time of the last accepted click. The first click finds no tag, so
     * lastTime is 0 and the click is accepted and stored; a second click 400 ms later gives 400 <
     * 1000 and returns true without updating the tag, so the window runs from the last accepted
     * click. A tag that is not a Long makes the cast throw, and the catch then reports the click
     * as not frequent.
     */
    public boolean isClickFrequent(View v) {
        try {
            Object time = v.getTag();
            long lastTime = 0;
            if (time != null) {
                lastTime = (long) time;
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastTime < (long) BUTTON_CLICK_INTERVAL) {
                return true;
            }
            v.setTag(curTime);
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void tryEnableHardwareAccelerated() {
        // The flag value doubles as the mask, so only the hardware-acceleration bit of the window
        // flags changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public void startActivity(Intent intent) {
        Logger.info(TAG, getClass().getSimpleName() + ".startActivity()");
        super.startActivity(intent);
        // mIsShowEnterAnim stays at whatever startActivity(intent, enterAnim) last set, so after
        // one call with false every later launch also skips the slide until it is set back to
        // true.
        if (mIsShowEnterAnim) {
            overrideStartAnimation();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Logger.info(TAG, getClass().getSimpleName() + ".startActivityForResult()");
        super.startActivityForResult(intent, requestCode);
        if (mIsShowEnterAnim) {
            overrideStartAnimation();
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
        // Launches from a fragment always slide, whatever mIsShowEnterAnim holds.
        overrideStartAnimation();
    }

    public void finish(boolean exitAnim) {
        // The flag persists in the same way as the enter flag, affecting every later finish()
        // call.
        mIsShowExitAnim = exitAnim;
        finish();
    }

    public void startActivity(Intent intent, boolean enterAnim) {
        mIsShowEnterAnim = enterAnim;
        startActivity(intent);
    }

    @Override
    public void finish() {
        Logger.info(TAG, getClass().getSimpleName() + ".finish()");
        super.finish();
        if (mIsShowExitAnim) {
            // The transition is requested right after super.finish(), which is when it applies to
            // the closing activity.
            overrideFinishAnimation();
        }
    }

    private void registerListener() {
        // A second call returns here. If registration throws, the exception is swallowed but the
        // flag stays true, so unregisterListener will still try to remove the receiver.
        if (!mIsRegistered.compareAndSet(false, true)) {
            return;
        }
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(INTENT_ACTION_EXIT_SELF);
            intentFilter.addAction(INTENT_ACTION_LOGOUT);
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    private void unregisterListener() {
        // Unregisters only if registration was recorded, then clears the flag; exceptions from the
        // broadcast manager are swallowed.
        if (!mIsRegistered.compareAndSet(true, false)) {
            return;
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    public void logout() {
        finish();
    }

    public String getPage() {
        return "BaseFragmentActivity";
    }
}
