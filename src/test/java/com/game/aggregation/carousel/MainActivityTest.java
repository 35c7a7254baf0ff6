package com.game.aggregation.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import app.reward.RewardWebBridge;
import com.game.aggregation.carousel.business.activity.AboutActivity;
import com.game.aggregation.carousel.score.view.WebViewWrapper;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAndTabBarSwitchesPages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZeusApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity, ZeusApplication.mTopActivity);
        View tabs = activity.findViewById(R.id.main_tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        TextView me = activity.findViewById(R.id.carousel_me).findViewById(R.id.tab_title);
        assertEquals("Me", me.getText().toString());

        activity.findViewById(R.id.carousel_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(MainActivity.TAB_ME, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.carousel_me).isSelected());

        activity.toScorePage();
        assertEquals(MainActivity.TAB_SCORE, pager.getCurrentItem());
    }

    @Test
    public void homeTabLoadsTheGamePortalAndKeepsLinksInside() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView games = activity.findViewById(R.id.wb_games);
        assertTrue(shadowOf(games).getLastLoadedUrl().startsWith("https://games.example/?portal=teccarosel"));
        WebViewClient client = shadowOf(games).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(games, "https://games.example/play/1"));
        assertEquals("https://games.example/play/1", shadowOf(games).getLastLoadedUrl());
    }

    @Test
    public void rewardsTabLoadsTheWallWithItsBridgeAndMeTabOpensAbout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        WebView wall = ((WebViewWrapper) activity.findViewById(R.id.mWebViewWrapper)).getWebView();
        assertTrue(shadowOf(wall).getLastLoadedUrl().contains("?appname=carousel&country="));
        assertEquals(wall, RewardWebBridge.getInstance().webView);
        activity.toScorePage();
        RewardWebBridge.getInstance().closeWebView();
        assertEquals(MainActivity.TAB_HOME, pager.getCurrentItem());

        activity.findViewById(R.id.carousel_me).performClick();
        ((ViewGroup) activity.findViewById(R.id.ll_me_item_container)).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
    }
}
