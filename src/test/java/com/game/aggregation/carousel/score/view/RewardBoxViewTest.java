package com.game.aggregation.carousel.score.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RewardBoxViewTest {

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void boxCountsDownAndGrantsAfterItsVideo() throws Exception {
        LocalServer server = LocalServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RewardBoxView box = activity.findViewById(R.id.flRewardBox);
        TextView countDown = box.findViewById(R.id.tvRewardCountDown);
        waitFor(() -> "00 : 30".equals(countDown.getText().toString()));
        assertEquals(View.VISIBLE, box.findViewById(R.id.ivReward).getVisibility());
        waitFor(() -> "00 : 29".equals(countDown.getText().toString()));

        box.performClick();
        waitFor(() -> server.received("/gateway/api").stream().anyMatch(r -> r.text().contains("30003")));
        waitFor(() -> "00 : 30".equals(countDown.getText().toString()));
        assertEquals(View.VISIBLE, countDown.getVisibility());
    }
}
