/*
 * Drives the screen where the user types the code sent to their phone. It holds the country code
 * and number passed in, the expected code length, and the results of resending a code and of
 * logging in. initData must run first with the screen's arguments, since both getVerifyCode and
 * login read the stored country code and number. login sends the typed code; on success the user
 * is saved, listeners hear of the nickname and login, a LoginResult is posted and a stats event is
 * recorded.
 */
package com.tallefen.me.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiCallback;
import app.network.CommonRemoteProvider;
import app.network.ServiceFactory;
import app.network.UserApi;

import com.tallefen.R;
import com.tallefen.me.MePageNotifyManager;
import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.model.UserInfo;
import com.tallefen.net.APIError;
import com.tallefen.net.ResponseData;

import com.melrora.base.core.stats.StatsManager;

import f1.CountdownHelper;
import util.DataEncoder;

import toast.Toaster;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import ad.sdk.support.AppContext;

import account.UserStore;

import logging.Logger;

import result.ConfirmCodeResult;
import result.LoginResult;

public class VerifyCodeViewModel extends ViewModel {

    private final MutableLiveData<ConfirmCodeResult> mGetConfirmCodeResult =  new MutableLiveData<>();

    /**
     * first is the country code and second is the phone number, both set together by initData.
     */
    private final MutableLiveData<Pair<String,String>> mCodeAndNum =  new MutableLiveData<>();

    private final MutableLiveData<Integer> mVerifyCodeLength = new MutableLiveData<>();

    private final MutableLiveData<LoginResult> mLoginResult = new MutableLiveData<>();

    public MutableLiveData<Pair<String, String>> getCodeAndNum() {
        return mCodeAndNum;
    }

    public MutableLiveData<ConfirmCodeResult> getConfirmCodeResult() {
        return mGetConfirmCodeResult;
    }

    public MutableLiveData<LoginResult> getLoginResult() {
        return mLoginResult;
    }

    /**
     * Needs initData to have been called with a non-null bundle; otherwise getValue() is null and
     * reading first throws.
     */
    public void getVerifyCode() {
        CommonRemoteProvider.sendSignVerifyCode(mCodeAndNum.getValue().first, mCodeAndNum.getValue().second, new ApiCallback<ConfirmCodeRsp>() {
            @Override
            public void success(ConfirmCodeRsp data, Response<ResponseData<ConfirmCodeRsp>> response) {
                ConfirmCodeResult result = new ConfirmCodeResult();
                result.success = true;
                result.codeLength = data.auth_code_len;
                // The countdown is started from the shared timer in CountdownHelper, and only when
                // the resend succeeds. If no timer is set yet, the result is still posted but no
                // countdown runs.
                CountDownTimer timer = CountdownHelper.timer;
                if (null!=timer){
                    timer.start();
                }
                mGetConfirmCodeResult.setValue(result);
            }

            @Override
            public void failure(APIError error) {
                ConfirmCodeResult result = new ConfirmCodeResult();
                result.success = false;
                result.codeLength = 0;
                mGetConfirmCodeResult.setValue(result);
            }
        });
    }

    public MutableLiveData<Integer> getVerifyCodeLength() {
        return mVerifyCodeLength;
    }

    /**
     * A null bundle returns early and leaves every LiveData unset. Missing keys give null strings
     * and a code length of 0, because getInt defaults to 0.
     */
    public void initData(Bundle data) {
        if(null==data){
            return;
        }
        String mCountryCode = data.getString("country_code");
        String mPhone = data.getString("phone_num");
        int mCodeLength = data.getInt("verify_code_length");
        this.mCodeAndNum.setValue(new Pair<>(mCountryCode, mPhone));
        this.mVerifyCodeLength.setValue(mCodeLength);
    }

    /**
     * Same precondition as getVerifyCode: the pair must already be set. The typed code goes to the
     * server unchecked, so length checks are left to the caller.
     */
    public void login(String code) {
        String mCountryCode = mCodeAndNum.getValue().first;
        String mPhone = mCodeAndNum.getValue().second;
        ApiCallback<UserInfo> cb = new ApiCallback<UserInfo>() {
            @Override
            public void success(UserInfo userInfo, Response<ResponseData<UserInfo>> response) {
                UserStore.saveUserInfo(userInfo);
                // The nickname update is sent before the login notice, so listeners get the name
                // first.
                MePageNotifyManager.notifyNickNameUpdate(userInfo.nick_name);
                MePageNotifyManager.notifyLoginSuccess(userInfo);
                LoginResult loginResult = new LoginResult();
                loginResult.success = true;
                mLoginResult.setValue(loginResult);
                // 埋点 result_content
                Context iContext = AppContext.context;
                HashMap<String, String> map = new HashMap<>();
                if (iContext == null) {
                    Logger.info("PlayItStatusHelper", "iContext is null");
                }
                map.put("pve_cur", "/me/login/phone");
                // The isEmpty check is on a non-empty literal and is always false, so the event is
                // collected only when the context is non-null.
                if (iContext != null && !TextUtils.isEmpty("result_content")) {
                    StatsManager.collect(iContext, "result_content", map);
                } else {
                    Logger.debug("PlayItStatusHelper", "can't collect()");
                }

            }

            @Override
            public void failure(APIError error) {
                LoginResult loginResult = new LoginResult();
                loginResult.success = false;
                mLoginResult.setValue(loginResult);
                // Every failure, whatever the error code, is shown as an incorrect code message.
                Toaster.show(AppContext.context.getString(R.string.incorrect_code), Toast.LENGTH_LONG);
            }
        };
        HashMap<String, Object> dataMap = UserStore.getCommonParams();
        dataMap.put("country_tele_code", mCountryCode);
        dataMap.put("phone_code", mPhone);
        dataMap.put("authorization_code", code);
        Logger.info("CommonRemoteProvider", "getSignVerifyCode:dataMap: " + dataMap.keySet());
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("cmd_id", "user");
        // biz_type 20003, with the country code, phone and code as country_tele_code, phone_code
        // and authorization_code, and sent through getUserInfoWithSign.
        requestMap.put("biz_type", 20003);
        requestMap.put("data", DataEncoder.encoder.encode(dataMap));
        Logger.info("CommonRemoteProvider", "getSignVerifyCode:requestMap: " + requestMap.keySet());
        UserApi api = ServiceFactory.getService(UserApi.class);
        api.getUserInfoWithSign(requestMap).enqueue(cb);
    }
}
