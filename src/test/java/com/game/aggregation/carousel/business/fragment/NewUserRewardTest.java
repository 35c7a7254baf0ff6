package com.game.aggregation.carousel.business.fragment;

import static com.game.aggregation.carousel.score.view.RewardBoxViewTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;
import com.brivatix.utils.DeviceUtils;
import com.tallefen.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

@RunWith(RobolectricTestRunner.class)
public class NewUserRewardTest {

    @Test
    public void firstStartShowsTheNewUserRewardAndASecondDoesNot() throws Exception {
        DeviceUtils.deviceId = "new-device-" + System.nanoTime();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("RewardDialog") != null);
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("RewardDialog");
        waitFor(() -> dialog.getView() != null);
        assertEquals("100", ((TextView) dialog.requireView().findViewById(R.id.content3)).getText().toString());

        dialog.requireView().findViewById(R.id.btn).performClick();
        assertEquals(MainActivity.TAB_SCORE, ((ViewPager) first.findViewById(R.id.viewPager)).getCurrentItem());
        Intent login = shadowOf(first).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> second.findViewById(R.id.flRewardBox) != null);
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("RewardDialog"));
    }
}
