package com.melrora.hybrid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HybridLocalActivityTest {

    @Test
    public void opensTheGivenPageWithTheJsBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridLocalActivity.class)
                .putExtra("url", "http://127.0.0.1/page.html").putExtra("portal", "test");
        HybridLocalActivity activity = Robolectric.buildActivity(HybridLocalActivity.class, intent).create().start().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertEquals("http://127.0.0.1/page.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("carouselBridge"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
