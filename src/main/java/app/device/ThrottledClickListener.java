/*
 * Passes a click on to onThrottleClick only when more than 1000 ms have passed since the last
 * accepted click.
 */
package app.device;

import android.view.View;

import java.util.Calendar;

/**
 * 时间间隔防抖的点击监听
 * 点击间隔：1s
 **/
public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // A click exactly 1000 ms after the last one is dropped. The first click passes because
        // lastClickTime starts at 0.
        if (currentClickTime - lastClickTime > 1000) {
            lastClickTime = currentClickTime;
            onThrottleClick(v);
        }
    }

    public abstract void onThrottleClick(View v);
}
