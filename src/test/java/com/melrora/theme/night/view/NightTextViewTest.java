package com.melrora.theme.night.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.melrora.widget.R;
import com.melrora.widget.RectFrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The night-mode and shape views take their attributes as a layout gives them. */
@RunWith(RobolectricTestRunner.class)
public class NightTextViewTest {

    @After
    public void dayAgain() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void nightTextColorAppliesInNightModeAndTheRectKeepsItsRatio() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NightTextView text = new NightTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.night_tv_text_color, "#ff112233").build());
        activity.setContentView(text);
        assertEquals(0xff112233, text.getCurrentTextColor());

        RectFrameLayout rect = new RectFrameLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "2").build());
        rect.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(200, rect.getMeasuredHeight());
    }
}
