package com.melrora.hybrid.action.dto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melrora.hybrid.ui.HybridLocalActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.hybrid.bridge.JsApiRegistry;
import localserver.LocalServer;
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

    @Test
    public void uploadFilePostsTheFileAndFieldsAndAnswersWithTheServersReply() throws Exception {
        LocalServer server = LocalServer.start();
        HybridLocalActivity activity = Robolectric.buildActivity(HybridLocalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HybridLocalActivity.class)).create().get();
        WebView web = ((HybridActivityHelperImpl) activity.getHybridActivityHelper()).webView.webView;
        File file = new File(activity.getCacheDir(), "shot.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5});
        JsApiRegistry.Client client = (JsApiRegistry.Client) shadowOf(web).getJavascriptInterface("client");

        client.invoke("uploadFile", new JSONObject().put("host", server.url() + "/hybrid/upload").put("part_name", "image")
                .put("params", "{\"uid\":\"42\"}").put("file_uri", file.toURI().toString()).toString(), "onUpload");
        for (int i = 0; i < 100 && !String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onUpload"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject answer = new JSONObject(new JSONArray("[" + shadowOf(web).getLastLoadedUrl().replaceAll("^javascript:onUpload\\((.*)\\)$", "$1") + "]").getString(0));
        assertEquals("0", answer.getString("responseCode"));
        assertEquals("{\"fields\":{\"uid\":\"42\"},\"files\":[{\"field\":\"image\",\"name\":\"shot.png\",\"size\":5}]}", answer.getString("content"));
    }
}
