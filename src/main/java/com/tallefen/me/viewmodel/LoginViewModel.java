/*
 * Signs a user in with a Facebook or Google identity obtained elsewhere and reports the outcome
 * through one Boolean LiveData. setInfo is the entry point: it stores the id and token in
 * DeviceInfo, then calls the matching private sign method. That method adds the credentials to the
 * common request parameters, encodes them into a "user" command and enqueues it. On success the
 * returned user is saved and login listeners are notified before true is posted; on failure false
 * is posted and a toast shows the error code and message.
 */
package com.tallefen.me.viewmodel;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.mads.banner.DeviceInfo;
import app.network.ApiCallback;
import app.network.ServiceFactory;
import app.network.UserApi;

import auth.ThirdPartyLogin;

import com.tallefen.me.MePageNotifyManager;
import com.tallefen.model.UserInfo;
import com.tallefen.net.APIError;
import com.tallefen.net.ResponseData;

import util.DataEncoder;

import toast.Toaster;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import account.UserStore;

import logging.Logger;

public class LoginViewModel extends ViewModel {

    private static final String TAG = "LoginViewModel";

    private final MutableLiveData<Boolean> mLoginResult = new MutableLiveData<>();


    /**
     * Request sent: common params plus the Facebook id, stored under both thirdparty_id and
     * facebook_id, and the access token. These are encoded into "data", with cmd_id "user" and
     * biz_type 20011, then sent through getUserInfoDetail.
     */
    private void facebookSign(String action, ThirdPartyLogin auth) {
        String loginResult_ID = auth.id;
        String loginResult_token = auth.token;

        ApiCallback<UserInfo> run = new ApiCallback<UserInfo>() {
            @Override
            public void success(UserInfo data, Response<ResponseData<UserInfo>> response) {

                // Saving and notifying happen before true is posted, so an observer reacting to
                // true can already read the stored user.
                UserStore.saveUserInfo(data);
                MePageNotifyManager.notifyLoginSuccess(data);
                mLoginResult.setValue(true);
                Log.d(TAG, "facebookSign:success: " + data.toString());
            }

            @Override
            public void failure(APIError error) {
                mLoginResult.setValue(false);
                Toaster.show("facebookSign:" + error.getCode() + " " + error.getErrorMessage(), Toast.LENGTH_LONG);
                Log.d(TAG, "facebookSign:failure: " + error.getErrorMessage());
            }
        };
        HashMap<String, Object> dataMap = UserStore.getCommonParams();
        dataMap.put("thirdparty_id", loginResult_ID);
        dataMap.put("facebook_id", loginResult_ID);
        dataMap.put("access_token", loginResult_token);
        // Only the key set is logged, so ids and tokens stay out of the log.
        Logger.info("CommonRemoteProvider", "facebookSign:dataMap: " + dataMap.keySet());
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20011);
        // The server receives the parameters only in this encoded form, never as separate fields
        // of requestMap.
        requestMap.put("data", DataEncoder.encoder.encode(dataMap));
        Logger.info("CommonRemoteProvider", "facebookSign:requestMap: " + requestMap.keySet());
        UserApi adsapi = ServiceFactory.getService(UserApi.class);
        adsapi.getUserInfoDetail(requestMap).enqueue(run);

    }

    public MutableLiveData<Boolean> getLoginResult() {
        return mLoginResult;
    }

    /**
     * Only the exact strings "FB" and "GOOGLE" start a sign-in; any other action does nothing and
     * posts no result. A null action throws, since equals is called on it.
     */
    public void setInfo(String action, ThirdPartyLogin auth) {
        if (action.equals("FB")) {
            String loginResult_ID = auth.id;
            // Id and token are stored through DeviceInfo before the request is sent, so they are
            // kept even if the sign-in fails.
            DeviceInfo.getInstance().setString("facebook_id", loginResult_ID, true);
            DeviceInfo.setFacebookId(auth.id);
            String accessToken = auth.token;
            DeviceInfo.getInstance().setString("facebook_token", accessToken, true);
            facebookSign(action, auth);
        } else if (action.equals("GOOGLE")) {
            String loginResult_ID = auth.id;
            DeviceInfo.getInstance().setString("google_id", loginResult_ID, true);
            // The Google id is also passed to setFacebookId before being stored under the Google
            // keys.
            DeviceInfo.setFacebookId(auth.id);
            String accessToken = auth.token;
            DeviceInfo.getInstance().setString("google_token", accessToken, true);
            googleSign(action, auth);
        }
    }

    /**
     * Sends only the Google access token with the common params, under biz_type 20012, through
     * getUserInfo rather than getUserInfoDetail.
     */
    private void googleSign(String action, ThirdPartyLogin auth) {
        String loginResult_token = auth.token;

        ApiCallback<UserInfo> run = new ApiCallback<UserInfo>() {
            @Override
            public void success(UserInfo data, Response<ResponseData<UserInfo>> response) {
                Log.d(TAG, "success: userinfo = " + data.toString());
                UserStore.saveUserInfo(data);
                MePageNotifyManager.notifyLoginSuccess(data);
                mLoginResult.setValue(true);
                Log.d(TAG, "googleSign:success: " + data);

            }

            @Override
            public void failure(APIError error) {
                mLoginResult.setValue(false);
                // Unlike the Facebook path, a failure here is only toasted and not logged.
                Toaster.show("googleSign:" + error.getCode() + " " + error.getErrorMessage(), Toast.LENGTH_LONG);
            }
        };
        HashMap<String, Object> dataMap = UserStore.getCommonParams();
        dataMap.put("access_token", loginResult_token);
        Logger.info("CommonRemoteProvider", "googleSign:dataMap: " + dataMap.keySet());
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd_id", "user");
        requestMap.put("biz_type", 20012);
        requestMap.put("data", DataEncoder.encoder.encode(dataMap));
        Logger.info("CommonRemoteProvider", "googleSign:requestMap: " + requestMap.keySet());
        UserApi adsapi = ServiceFactory.getService(UserApi.class);
        adsapi.getUserInfo(requestMap).enqueue(run);
    }
}
