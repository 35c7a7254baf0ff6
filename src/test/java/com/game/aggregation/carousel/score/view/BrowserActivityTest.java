package com.game.aggregation.carousel.score.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.game.aggregation.carousel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private ActivityController<BrowserActivity> open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("carousel_url_key", "http://127.0.0.1/privacy.html")
                .putExtra("carousel_title_key", title);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup();
    }

    @Test
    public void loadsTheGivenPageUnderItsTitleAndBackCloses() {
        BrowserActivity activity = open("Privacy").get();
        WebViewWrapper wrapper = activity.findViewById(R.id.web_view_wrapper);
        assertEquals("http://127.0.0.1/privacy.html", shadowOf(wrapper.getWebView()).getLastLoadedUrl());
        assertEquals("Privacy", ((TextView) activity.findViewById(R.id.tvTitleTitle)).getText().toString());

        activity.findViewById(R.id.ivTitleBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleValuesHideOrDropTheTitleBar() {
        assertEquals(View.GONE, open("ignore").get().findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, open("hide").get().findViewById(R.id.tvTitleTitle).getVisibility());
    }
}
