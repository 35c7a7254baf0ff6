package com.game.aggregation.carousel.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.game.aggregation.carousel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void fifteenLogoTapsOpenTheBackDoorAndBackCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View logo = activity.findViewById(R.id.iv_logo_about);
        for (int i = 0; i < 14; i++) {
            logo.performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        logo.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackDoorActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.ivTitleBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
