package com.game.aggregation.carousel.ad;

import static com.game.aggregation.carousel.score.view.RewardBoxViewTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;
import com.st.entertainment.business.play.EntertainmentH5PlayFragment;
import com.st.entertainment.core.api.EntertainmentSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToponGameAdAdapterTest {

    @Test
    public void gamePageAsksTheAdapterForABannerAndGetsAView() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(EntertainmentSDK.adAbility() instanceof ToponGameAdAdapter);
        EntertainmentH5PlayFragment page = new EntertainmentH5PlayFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        waitFor(() -> page.bannerContainer.getChildCount() == 1);
        ViewGroup banner = page.bannerContainer.getChildAt(0).findViewById(R.id.ad_item_banner_vertical);
        assertTrue(banner.getChildAt(0) instanceof ATBannerView);
    }
}
