/*
 * Base dialog fragment that shows an untitled, translucent dialog with window animations, a
 * back-key hook and styled system bars. onCreate sets the style and may force the application
 * context's night mode. onCreateDialog then applies the animation, the key listener and a
 * full-height window size. onActivityCreated styles the status and navigation bars, or turns off
 * dialog mode when there is no dialog. Later rotations resize the window to the display.
 * Subclasses change behaviour by overriding handleOnKeyDown, getDialogAnimations and navColor.
 */
package com.melrora.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.utils.DeviceUtils;
import com.melrora.tools.core.utils.Utils;
import com.melrora.widget.R;

import ad.sdk.support.AppContext;
import appinfo.AppInfoUtils;
import config.ConfigHolder;
import logging.Logger;
import screen.ScreenUtils;

public class BaseDialogFragment extends BaseStatsDialogFragment {

    private static final String TAG = "BaseActionDialogFragment";
    public Context mContext;

    /**
     * Only BACK events with a repeat count of 0 reach handleOnKeyDown, and returning true consumes
     * them. Both the down and the up event of one press have repeat count 0, so the hook can run
     * twice per press.
     */
    public DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0) {
                return handleOnKeyDown(keyCode, event);
            }
            return false;
        }
    };

    /**
     * Returning false leaves back handling to the dialog's default behaviour.
     */
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }


    public int navColor() {
        return R.color.music_player_mask_color;
    }
    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without a dialog, setShowsDialog(false) is set before the super call so the fragment is
        // treated as a plain fragment.
        Dialog dialog = getDialog();
        if (dialog != null) {
            updateStatusBar(dialog);
        } else {
            setShowsDialog(false);
        }
        // A NullPointerException from the super call is swallowed so the rest of creation
        // continues.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException e) {
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onConfigurationChanged and for subclasses that need a context outside the
        // lifecycle callbacks.
        mContext = context;
    }

    @CallSuper
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getAttributes() != null && mContext != null) {
            // Resizing happens on tablets, or when the "dialog_orientation_update" flag is set,
            // which counts as true if unset. The window then takes the display's new width and
            // height after a rotation.
            if (DeviceUtils.getDeviceType(AppContext.context) == DeviceUtils.DeviceType.DEVICE_PAD ||
                    ConfigHolder.getBoolean(AppContext.context, "dialog_orientation_update", true)) {
                WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(dm);
                layoutParams.width = dm.widthPixels;
                layoutParams.height = dm.heightPixels;
                getDialog().getWindow().setAttributes(layoutParams);
            }
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        // Rewrites the night bits of the application context's shared Configuration, which affects
        // everything using those resources. -1 skips this, 2 forces night and any other value
        // forces day. For example, uiMode 0x21 with value 1 becomes 0x01 | 0x10 = 0x11.
        if (AppContext.context != null && AppInfoUtils.getNightMode() != -1) {
            Resources resources = AppContext.context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.uiMode = configuration.uiMode & (~Configuration.UI_MODE_NIGHT_MASK) | (AppInfoUtils.getNightMode() == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            Logger.i("libt.NightInterfaceImpl", f_2.g("libt.NightInterfaceImpl.updateAppContext() uiMode: ").append(configuration.uiMode).append(" context : ").append(AppContext.context).append(" resource : ").append(AppContext.context.getResources()).toString());
            AppContext.context.getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog must exist before its window can take the animation, key listener and size.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        updateWidowAnimations(dialog);
        dialog.setOnKeyListener(mKeyListener);
        updateWindowAttributes(dialog);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Draws behind the system bars with a transparent status bar. Dark status bar icons are
     * requested only on API 23 and above. The navigation bar takes the colour resource from
     * navColor().
     */
    public void updateStatusBar(Dialog dialog) {
        if (dialog != null) {
            int systemUiVisibility;
            int sdk_int = Build.VERSION.SDK_INT;
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdk_int >= Build.VERSION_CODES.M) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getResources().getColor(navColor()));
            dialog.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public void updateWidowAnimations(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(getDialogAnimations());
        }
    }

    /**
     * Sizes the window to the display plus the status and navigation bar heights, capped at the
     * real screen height. For example, 2000 + 80 + 120 = 2200 against a real height of 2150 gives
     * 2150. It does nothing when ScreenUtils says not to adjust or the screen is immersive, and it
     * ignores any exception.
     */
    public void updateWindowAttributes(Dialog dialog) {
        try {
            if (dialog == null || !ScreenUtils.shouldAdjustHeight() || ScreenUtils.isImmersive()) {
                return;
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            Context currentContext = window.getContext();
            WindowManager windowManager = (WindowManager) (currentContext.getSystemService(
                    Context.WINDOW_SERVICE));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = displayMetrics.heightPixels
                    + Utils.getStatusBarHeight(window.getContext())
                    + Utils.getNavigationBarHeight();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            layoutParams.height =
                    Math.min(layoutParams.height, displayMetrics.heightPixels);
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

}
