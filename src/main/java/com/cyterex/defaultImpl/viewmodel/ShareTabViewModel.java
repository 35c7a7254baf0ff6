/*
 * Builds the list of share entries for one tab from a share type and payload supplied in a Bundle.
 * setData has to run before loadItems so the type and file path are set. loadItems then adds a
 * copy-link action for text shares, appends the platform send entries that match the content type,
 * and publishes the list through getData.
 */
package com.cyterex.defaultImpl.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyterex.R;
import com.cyterex.SocialShare;
import com.melrora.base.core.utils.io.sfile.SFile;

import java.util.ArrayList;
import java.util.List;

import k1.ShareAction;
import k1.ShareItem;

import files.FileUtils;

import ad.sdk.support.AppContext;

public class ShareTabViewModel extends ViewModel {

    private final MutableLiveData<Integer> mType;

    private final MutableLiveData<String> mText;

    private final MutableLiveData<String> mFilePath;

    private final MutableLiveData<List<ShareItem>> mData;

    public ShareTabViewModel() {
        mType = new MutableLiveData<>();
        mText = new MutableLiveData<>();
        mFilePath = new MutableLiveData<>();
        mData = new MutableLiveData<>();
    }

    public MutableLiveData<List<ShareItem>> getData() {
        return mData;
    }

    public String getShareFilePath() {
        return mFilePath.getValue();
    }

    public String getShareText() {
        return mText.getValue();
    }

    public MutableLiveData<Integer> getType() {
        return mType;
    }

    public void loadItems() {
        List<ShareItem> shareItems = new ArrayList<>();
        // On the first load an empty list is published so observers see a non-null value; it is
        // the same list instance that is filled and published again below.
        if (mData.getValue() == null) {
            mData.setValue(shareItems);
        }
        if (mType.getValue() == null) {
            // If setData was never called, the type defaults to 0, which gives no copy-link entry
            // and the text content type.
            mType.setValue(0);
        }
        int type = mType.getValue();
        // type 2: text share, type 1: file share
        if (type == 2) {
            shareItems.add(new ShareAction(
                    "copy.link",
                    "Copy Link",
                    AppContext.context.getResources().getDrawable(R.drawable.copy_link)
            ));
        }
        // Type 1 takes a MIME type from the name of the stored file path. Every other type,
        // including 0 and 2, uses the literal "txt".
        String contentType = type == 1 ? FileUtils.getMimeType(SFile.create(mFilePath.getValue()).getName()) : "txt";
        shareItems.addAll(SocialShare.INSTANCE.getActionSendEntries(AppContext.context, contentType));
        mData.setValue(shareItems);
    }

    public void setData(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // A missing share_type reads as 0. Types 1 and 2 read the same key_string entry and route
        // it into the file path or the text; other types store only the type.
        int type = bundle.getInt("share_type", 0);
        mType.setValue(type);
        switch (type) {
            case 1: {
                String filePath = bundle.getString("key_string");
                mFilePath.setValue(filePath);
                break;
            }
            case 2: {
                String text = bundle.getString("key_string");
                mText.setValue(text);
                break;
            }
            default:
                break;
        }
    }
}
