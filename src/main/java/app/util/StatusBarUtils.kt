/*
 * Adjusts an Activity's status bar by toggling dark icons on API 23 and later, reading the bar
 * height and setting its color. setStatusBarColor2 first rewrites the window flags and color, then
 * applies the icon mode through setLightStatusBar when dark is not null.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorInt

object StatusBarUtils {
fun Activity.setLightStatusBar(dark: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val flags = window.decorView.systemUiVisibility
        // Sets or clears only the light-status-bar bit and keeps the other flags.
        val finalFlags = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = finalFlags
    }
}

@JvmStatic
fun getStatusBarHeight(context: Context?): Int {
    if (context == null) {
        return 0
    }

    val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // An id of zero or less means the platform dimension was not found, so 24dp converted to
    // pixels is returned.
    if (resourceId > 0) {
        return context.resources.getDimensionPixelSize(resourceId)
    }
    return android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        24F, Resources.getSystem().displayMetrics
    ).toInt()
}

@JvmStatic
fun setStatusBarColor2(
    activity: Activity,
    @ColorInt statusColor: Int,
    dark: Boolean?
) {
    // A transparent color lets the layout extend under the status bar.
    if (statusColor == Color.TRANSPARENT) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val windowFlag =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or windowFlag
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = statusColor
    } else {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // These bits do not overlap, so the mask is zero and the assignment below clears all
        // visibility flags.
        val windowFlag =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility and windowFlag
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = statusColor
    }
    // This runs last, so the icon mode sits on top of the flags written above.
    dark?.let {
        activity.setLightStatusBar(dark)
    }
}
}
