/*
 * Prepares the TopOn SDK for the app. It turns on debug logging for test builds, passes a user id
 * as custom data and starts an EU traffic check that can open the GDPR prompt. It then initializes
 * the SDK with the app id and key.
 */
package com.braberio.ad;

import android.app.Application;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;

import java.util.HashMap;
import java.util.Map;

import app.device.AppInfo;


import ad.sdk.support.AppContext;

import appinfo.BeylaIdProvider;

public class TopOnHelper {
    public static final String TAG = "TopOnHelper";
    private static TopOnHelper topOnHelper;


    private TopOnHelper(){


    }

    /**
     * Creates the single instance on the first call and returns it after that.
     */
    public static TopOnHelper getInstance() {
        if (topOnHelper == null) {
            topOnHelper = new TopOnHelper();
        }
        return topOnHelper;
    }

    public void initTopOn(Application application){
        String version = AppInfo.getAppVersion(application, application.getPackageName());
        // Versions containing _test also run the SDK's integration check. Network debug logging is
        // turned on as well when the version name contains test or 0.0.1.
        if (version.contains("_test")){
            ATSDK.integrationChecking(application);
            ATSDK.setNetworkLogDebug(true);
        }

        if (AppInfo.getVersionName(AppContext.context).contains("test")||AppInfo.getVersionName(AppContext.context).contains("0.0.1")){
            ATSDK.setNetworkLogDebug(true);
        }

        Map<String, Object> custom_map = new HashMap<>();
        // The id from BeylaIdProvider is sent to the SDK as user_id.
        custom_map.put("user_id", BeylaIdProvider.getId());
        //设置自定义参数的接口,可以传递用户ID
        ATSDK.initCustomMap(custom_map);

        ATSDK.checkIsEuTraffic(application, new NetTrafficeCallback() {
            @Override
            public void onResultCallback(boolean b) {
                // The GDPR prompt opens only for EU traffic whose data level is 2; errors from the
                // check are only logged.
                if (b) {
                    int gdprDataLevel = ATSDK.getGDPRDataLevel(application);
                    if (gdprDataLevel == 2){
                        ATSDK.showGdprAuth(application);
                    }
                }
                Log.i(TAG, "onResultCallback:" + b);
            }

            @Override
            public void onErrorCallback(String s) {
                Log.i(TAG, "onErrorCallback:" + s);
            }
        });

        // init runs right after the traffic check is started, without waiting for its callback.
        ATSDK.init(application, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");

    }
}
