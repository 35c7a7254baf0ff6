/*
 * Builds the gateway request maps for user calls and sends them through the cached UserApi
 * service. Each outer map carries cmd_id, biz_type and a data field that holds the inner parameter
 * map run through DataEncoder. These are the same three keys that HttpClientHolder's interceptor
 * reads to build the sign header. fetchIdentityId chains the token request into
 * CommonHelper.USER_INFO_MAPPER, which may in turn call updateAccountSetup.
 */
package app.network;

import androidx.annotation.NonNull;

import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.net.ResponseData;
import com.tallefen.reward.newuser.NewUserRewardRsp;
import com.brivatix.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import app.mads.banner.DeviceInfo;

import util.DataEncoder;

import ad.sdk.support.AppContext;

import io.reactivex.rxjava3.core.Observable;

import account.UserStore;

import logging.Logger;

public class CommonRemoteProvider {

	public static Observable<ResponseData<NewUserRewardRsp>> updateAccountSetup() {
		HashMap hashMap = new HashMap();
		hashMap.put("device_id", DeviceUtils.getDeviceId(AppContext.context));
		HashMap hashMap2 = new HashMap();
		hashMap2.put("cmd_id", "user_task");
		hashMap2.put("biz_type", 30004);
		hashMap2.put("data", DataEncoder.encoder.encode(hashMap));
		Logger.debug("CommonRemoteProvider", "accountSetUpdate:requestMap: " + hashMap2);
		// Returns a cold Observable, so the request runs only when subscribed, as in the flatMap
		// inside CommonHelper.apply_2.
		return ServiceFactory.getService(UserApi.class).getNewUserRewardStatus(hashMap2);
	}

	public static void sendSignVerifyCode(String str, String str2, @NonNull ApiCallback<ConfirmCodeRsp> apiCallback) {
		HashMap<String, Object> userInfoParams = UserStore.getCommonParams();
		userInfoParams.put("country_tele_code", str);
		userInfoParams.put("phone_code", str2);
		Logger.debug("CommonRemoteProvider", "getSignVerifyCode:dataMap: " + userInfoParams);
		HashMap hashMap2 = new HashMap();
		hashMap2.put("cmd_id", "user");
		hashMap2.put("biz_type", 20002);
		hashMap2.put("data", DataEncoder.encoder.encode(userInfoParams));
		Logger.debug("CommonRemoteProvider", "getSignVerifyCode:requestMap: " + hashMap2);
		// enqueue runs asynchronously and delivers the result to apiCallback's onResponse or
		// onFailure, which pass it on as success or failure.
		ServiceFactory.getService(UserApi.class).getConfirmCode(hashMap2).enqueue(apiCallback);
	}

	public static Observable<String> fetchIdentityId() {
		// Emits the identity id, either directly from the token response or after the account
		// setup call for a new user.
		return ServiceFactory.getService(UserApi.class).getUserToken(buildUserInfoRequest()).flatMap(response -> (Observable<String>) CommonHelper.USER_INFO_MAPPER.apply_2(response));
	}

	public static Map<String, Object> buildUserInfoRequest() {
		HashMap<String, Object> userInfomap = UserStore.getCommonParams();
		String userType = DeviceInfo.getUserType();
		// Missing preferences default to the empty string, so the four preference keys are always
		// present in the request data.
		String thirdParty = DeviceInfo.getPreferences().getString("thirdparty_id", "");
		String countryTeleCode = DeviceInfo.getPreferences().getString("country_tele_code", "");
		String phoneCode = DeviceInfo.getPreferences().getString("phone_code", "");
		userInfomap.put("user_type", userType);
		userInfomap.put("thirdparty_id", thirdParty);
		userInfomap.put("country_tele_code", countryTeleCode);
		userInfomap.put("phone_code", phoneCode);
		String google_id = DeviceInfo.getPreferences().getString("google_id", "");
		userInfomap.put("google_id", google_id);
		HashMap hashMap2 = new HashMap();
		hashMap2.put("cmd_id", "user");
		hashMap2.put("biz_type", 20001);
		hashMap2.put("data", DataEncoder.encoder.encode(userInfomap));
		Logger.debug("CommonRemoteProvider", "c:requestMap: " + hashMap2);
		return hashMap2;
	}
}
