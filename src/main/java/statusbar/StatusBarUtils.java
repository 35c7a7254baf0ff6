/*
 * Sets an activity's status bar layout and icon flags. The ROM type is detected once and cached in
 * RomInfoCache.statusBarType: 1 when the MIUI version name parses to 4 or more, 2 when the Flyme
 * version is 4 or more, and 3 otherwise. MIUI 7 and later, and type 3, use only the standard
 * system UI flags. Older MIUI and Flyme set a vendor flag through reflection first and fall back
 * to the standard flags when reflection throws.
 */
package statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import parsing.VersionParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 基础方法
     */
    public static void applyBasicStatusBar(Activity activity, boolean isTransparent, boolean isLight) {
        // setSystemUiVisibility replaces the whole flag set. Transparent with light sets only
        // LAYOUT_STABLE. Both remaining combinations with isTransparent false add
        // LAYOUT_FULLSCREEN. Transparent without light changes nothing.
        if (isTransparent && isLight) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (!isTransparent && !isLight) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (!isTransparent && isLight) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 标准的方案
     */
    public static void applyStatusBarFlags(Activity activity, boolean isTransparent, boolean isLight, boolean isDark, boolean isHiMiuiWindow) {
        // Any exception thrown while setting the flags is caught and ignored.
        try {
            if (isDark) {
                Window window = activity.getWindow();
                int apiVersion = Build.VERSION.SDK_INT;
                // The layout combinations match applyBasicStatusBar, and transparent without light
                // again leaves the flags unchanged.
                if (isTransparent && isLight) {
                    // LIGHT_STATUS_BAR is added only when isHiMiuiWindow is true and the API level
                    // is 23 or higher, the level that introduced the flag.
                    if (isHiMiuiWindow && apiVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else if (!isTransparent && !isLight) {
                    if (isHiMiuiWindow && apiVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else if (!isTransparent && isLight) {
                    if (isHiMiuiWindow && apiVersion >= 23) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            } else {
                // When isDark is false, every other flag is cleared: the result is either
                // LIGHT_STATUS_BAR alone or VISIBLE, which is zero.
                View decorView = activity.getWindow().getDecorView();
                if (isHiMiuiWindow && Build.VERSION.SDK_INT >= 23) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * @param activity
     * @param isTransparent 状态栏背景是否透明
     * @param isTranslucent 状态栏和导航栏 的透明度
     * @param isDark        为deep color
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isTransparent, boolean isTranslucent, boolean isDark, boolean isHiMiuiWindow) {
        //核对当前的rom类型: 1 = MIUI, 2 = Flyme, 3 = 其他
        Integer cachedType = RomInfoCache.statusBarType;
        int statusBarType;
        // Once a type has been cached, later calls skip the version checks entirely.
        if (cachedType != null) {
            statusBarType = cachedType;
        } else {
            String miuiVersionName = RomInfoCache.getMiuiVersionName();
            boolean isMiui;
            if (!TextUtils.isEmpty(miuiVersionName)) {
                try {
                    // A version name that fails to parse is treated as not MIUI. For example, a
                    // name that parses to 6 gives type 1.
                    isMiui = VersionParser.parseVersion(miuiVersionName) >= 4;
                } catch (Exception e) {
                    e.printStackTrace();
                    isMiui = false;
                }
            } else {
                isMiui = false;
            }
            if (isMiui) {
                // The chained assignment stores the type both in the cache and in the local
                // variable.
                statusBarType = RomInfoCache.statusBarType = 1;
            } else if (RomInfoCache.getFlymeVersion() >= 4) {
                statusBarType = RomInfoCache.statusBarType = 2;
            } else {
                statusBarType = RomInfoCache.statusBarType = 3;
            }
        }
        switch (statusBarType) {
            case 1: {
                // The version is parsed again here because only the type, not the number, is
                // cached. The earlier example value 6 is below 7, so it takes the reflection
                // branch.
                String miuiVersionName = RomInfoCache.getMiuiVersionName();
                int miuiVersion;
                if (!TextUtils.isEmpty(miuiVersionName)) {
                    try {
                        miuiVersion = VersionParser.parseVersion(miuiVersionName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        miuiVersion = 0;
                    }
                } else {
                    miuiVersion = 0;
                }
                if (miuiVersion >= 7) {
                    applyStatusBarFlags(activity, isTransparent, isTranslucent, isDark, isHiMiuiWindow);
                } else {
                    applyBasicStatusBar(activity, isTransparent, isTranslucent);
                    Class<? extends Window> clazz = activity.getWindow().getClass();
                    try {
                        // This reads the static EXTRA_FLAG_STATUS_BAR_DARK_MODE value and calls
                        // setExtraFlags(value, mask) with that flag as the mask. As a result only
                        // that bit changes: it is set when isHiMiuiWindow is true and cleared
                        // otherwise.
                        @SuppressLint("PrivateApi") Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        int darkModeFlag = field.getInt(layoutParams);
                        Class<?>[] classTypes = new Class[2];
                        classTypes[0] = int.class;
                        classTypes[1] = int.class;
                        Method extraFlagField = clazz.getMethod("setExtraFlags", classTypes);
                        extraFlagField.invoke(activity.getWindow(), isHiMiuiWindow ? darkModeFlag : 0, darkModeFlag);
                    } catch (Exception e) {//发生呈现问题，就直接退向通用的方案。
                        applyStatusBarFlags(activity, isTransparent, isTranslucent, isDark, isHiMiuiWindow);
                    }
                }
                break;
            }
            case 2:
                // The basic layout flags are applied first. Then the dark-icon bit in meizuFlags
                // is set or cleared on the attributes object.
                applyBasicStatusBar(activity, isTransparent, isTranslucent);
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // getInt(null) reads the bit from the static field, and the next line reads
                    // the current flags from this window's attributes.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (isHiMiuiWindow) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // The changed attributes only take effect once they are written back with
                    // setAttributes.
                    activity.getWindow().setAttributes(lp);
                    // On Flyme 7 and later the standard flags are also applied, and these replace
                    // the flags set by applyBasicStatusBar.
                    if (RomInfoCache.getFlymeVersion() >= 7) {
                        applyStatusBarFlags(activity, isTransparent, isTranslucent, isDark, isHiMiuiWindow);
                    }
                } catch (Exception e) {
                    applyStatusBarFlags(activity, isTransparent, isTranslucent, isDark, isHiMiuiWindow);
                }
                break;
            case 3: {
                applyStatusBarFlags(activity, isTransparent, isTranslucent, isDark, isHiMiuiWindow);
                break;
            }
        }
    }
}
