/*
 * Holds the state of a phone-number entry screen: the country dialing code, the phone number and
 * the result of asking for a sign-in verification code, each as LiveData the screen can observe
 * and set. initDefCountryCode seeds the dialing code from the device region, and the screen fills
 * in the number. getVerifyCode then sends both current values and posts a ConfirmCodeResult with
 * the expected code length.
 */
package com.tallefen.me.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiCallback;
import app.network.CommonRemoteProvider;

import com.tallefen.model.ConfirmCodeRsp;
import com.tallefen.net.APIError;
import com.tallefen.net.ResponseData;

import java.util.Locale;

import retrofit2.Response;

import ad.sdk.support.AppContext;

import region.RegionHelper;

import result.ConfirmCodeResult;

public class EnterNumViewModel extends ViewModel {

    private final MutableLiveData<ConfirmCodeResult> mGetConfirmCodeResult = new MutableLiveData<>();

    private final MutableLiveData<String> mCountryCode = new MutableLiveData<>();

    private final MutableLiveData<String> mPhoneNum = new MutableLiveData<>();

    /**
     * Starts false and only setReportStats changes it, so once set it stays true for the life of
     * this view model.
     */
    private boolean hasReportInput = false;

    public MutableLiveData<ConfirmCodeResult> getConfirmCodeResult() {
        return mGetConfirmCodeResult;
    }

    public MutableLiveData<String> getCountryCode() {
        return mCountryCode;
    }

    /**
     * Returns the same LiveData instance as getConfirmCodeResult, so observers of either see the
     * same results.
     */
    public MutableLiveData<ConfirmCodeResult> getGetConfirmCodeResult() {
        return mGetConfirmCodeResult;
    }

    public MutableLiveData<String> getPhoneNum() {
        return mPhoneNum;
    }

    /**
     * Sends whatever values the two LiveData hold right now, so either may be null if nothing was
     * set before the call. Success posts success with the server's code length. Failure posts
     * false with length 0, so observers can branch on the flag alone.
     */
    public void getVerifyCode() {
        CommonRemoteProvider.sendSignVerifyCode(mCountryCode.getValue(), mPhoneNum.getValue(), new ApiCallback<ConfirmCodeRsp>() {
            @Override
            public void success(ConfirmCodeRsp data, Response<ResponseData<ConfirmCodeRsp>> response) {
                ConfirmCodeResult result = new ConfirmCodeResult();
                result.success = true;
                result.codeLength = data.auth_code_len;
                mGetConfirmCodeResult.setValue(result);
                Log.d("getVerifyCode", "success: ");
            }

            @Override
            public void failure(APIError error) {
                ConfirmCodeResult result = new ConfirmCodeResult();
                result.success = false;
                result.codeLength = 0;
                mGetConfirmCodeResult.setValue(result);
                Log.d("getVerifyCode", "failure: " + error.getErrorMessage());
            }
        });
    }
    public boolean hasReportInput(){
        return hasReportInput;
    }
    public void initDefCountryCode() {
        // The region is upper-cased with Locale.US so that the comparisons below do not depend on
        // the device locale.
        String countryCode = RegionHelper.getCountryCode(AppContext.context).toUpperCase(Locale.US);
        // Default for any region not matched below. For example, region "ph" becomes "PH" and
        // gives "+63", while "US" keeps "+62".
        String code = "+62";
        if ("ID".equalsIgnoreCase(countryCode)) {
            code = "+62";
        } else if ("PH".equalsIgnoreCase(countryCode)) {
            code = "+63";
        } else if ("CN".equalsIgnoreCase(countryCode)) {
            code = "+86";
        }
        mCountryCode.setValue(code);
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode.setValue(countryCode);
    }

    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum.setValue(phoneNum);
    }
    // 记录状态
    public void setReportStats(boolean camera){
        // Sets the flag whatever the argument is, because the argument is not read.
        hasReportInput = true;
    }
    public boolean selectCountryCodeEnable() {
        // Always true, so country code selection is never disabled by this view model.
        return  true;
    }
}
