package com.game.aggregation.carousel.business.activity;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.TextView;

import com.game.aggregation.carousel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mads.banner.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class BackDoorActivityTest {

    @Test
    public void switchesServerEnvironmentAndLog() throws Exception {
        BackDoorActivity activity = Robolectric.buildActivity(BackDoorActivity.class).setup().get();

        ((RadioButton) activity.findViewById(R.id.ev_pre)).setChecked(true);
        assertEquals("pre", DeviceInfo.getString("setting_build_type", ""));

        TextView log = activity.findViewById(R.id.tv_log_switch);
        assertEquals("log is close", log.getText().toString());
        log.performClick();
        assertEquals("log is open", log.getText().toString());
        assertEquals(true, DeviceInfo.getBoolean("smart_log_switch", false));
    }
}
