package com.melrora.hybrid.service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aidl.IHybridService;
import app.hybrid.aidl.WebOtherInterface;

@RunWith(RobolectricTestRunner.class)
public class HybridServiceTest {

    @Test
    public void binderKindThreeAnswersTheWebOtherInterfaceCodes() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("key_user_id", "u-42").commit();
        HybridService service = Robolectric.buildService(HybridService.class).create().get();
        IHybridService hybrid = IHybridService.Stub.asInterface(service.onBind(new Intent()));
        IBinder other = hybrid.getBinder(3);
        // through the binder's transaction codes, as the web process reaches it
        assertEquals("u-42", new WebOtherInterface.Stub.Proxy2(other).getUserId());
    }
}
