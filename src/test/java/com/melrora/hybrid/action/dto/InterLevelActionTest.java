package com.melrora.hybrid.action.dto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melrora.hybrid.ui.HybridLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.bridge.JsApiRegistry;
import page.HybridActivityHelperImpl;

@RunWith(RobolectricTestRunner.class)
public class InterLevelActionTest {

    @Test
    public void pageStoresAndReadsASettingAndAnUnknownApiAnswersTheRegistryError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridLocalActivity.class).putExtra("url", "http://127.0.0.1/page.html");
        HybridLocalActivity activity = Robolectric.buildActivity(HybridLocalActivity.class, intent).create().start().get();
        WebView web = ((HybridActivityHelperImpl) activity.getHybridActivityHelper()).webView.webView;
        JsApiRegistry.Client client = (JsApiRegistry.Client) shadowOf(web).getJavascriptInterface("client");

        client.invoke("setSPValue", "{\"file_name\":\"web_test\",\"key\":\"level\",\"value\":\"7\"}", "onSet");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onSet(\"{\\\"responseCode\\\":\\\"0\\\"}\")", shadowOf(web).getLastLoadedUrl());

        client.invoke("readSPValue", "{\"file_name\":\"web_test\",\"key\":\"level\"}", "onRead");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onRead(\"{\\\"responseCode\\\":\\\"0\\\",\\\"value\\\":\\\"7\\\"}\")", shadowOf(web).getLastLoadedUrl());

        assertEquals("{\"responseCode\":\"-1\"}", client.invoke("noSuchApi", "{}", ""));
    }
}
