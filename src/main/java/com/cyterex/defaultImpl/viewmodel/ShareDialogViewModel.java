/*
 * Holds a file path, an invite string and a share-self flag as LiveData, which setData fills from
 * a Bundle for observers to read.
 */
package com.cyterex.defaultImpl.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareDialogViewModel extends ViewModel {

    private final MutableLiveData<String> mFilePath;
    private final MutableLiveData<String> mInviteUrl;
    private final MutableLiveData<Boolean> mIsShareSelf;

    public ShareDialogViewModel() {
        mInviteUrl = new MutableLiveData<>();
        mFilePath = new MutableLiveData<>();
        mIsShareSelf = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> IsShareSelf() {
        return mIsShareSelf;
    }

    public MutableLiveData<String> getFilePath() {
        return mFilePath;
    }

    public MutableLiveData<String> getInviteUrl() {
        return mInviteUrl;
    }

    public void setData(Bundle bundle) {
        // A null bundle leaves all three values unchanged.
        if (bundle == null) {
            return;
        }

        String filePath = bundle.getString("key_file_path");
        String inviteString = bundle.getString("key_invite_string");
        // The flag is true only when both strings are non-empty, so a path with no invite string
        // sets it to false.
        mIsShareSelf.setValue(!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(inviteString));
        // An empty or missing value keeps the previous LiveData value rather than clearing it.
        if (!TextUtils.isEmpty(filePath)) {
            mFilePath.setValue(filePath);
        }
        if (!TextUtils.isEmpty(inviteString)) {
            mInviteUrl.setValue(inviteString);
        }

    }
}
