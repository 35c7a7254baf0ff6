package com.tallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.game.aggregation.carousel.R;
import com.tallefen.ui.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneLoginOpensNumberEntryAndSkipCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("portal", "test").putExtra("show_phone_login", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        // the rows carry their labels (skip, the login area, Google, phone)
        for (int id : new int[] {R.id.skip_text, R.id.login_area_title, R.id.google_app_name, R.id.phone_name}) {
            assertTrue(((TextView) activity.findViewById(id)).getText().length() > 0);
        }
        assertEquals("Phone number", ((TextView) activity.findViewById(R.id.phone_name)).getText().toString());

        activity.findViewById(R.id.cl_phone_login).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());

        activity.findViewById(R.id.skip_text).performClick();
        assertTrue(activity.isFinishing());
    }
}
