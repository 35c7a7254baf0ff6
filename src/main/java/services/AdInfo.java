package services;

import android.content.Context;

import com.melrora.entity.item.SZItem;

/**
 * The video/live/author pages that a hybrid page opens, as the host app provides them (ServiceHub).
 */
public interface AdInfo {
    interface FollowListener {
    }

    void openVideoDetail(Context context, String sdkVer, SZItem item);

    void openLiveDetail(Context context, String sdkVer, String itemId);

    void openVideoDetailPage(Context context, String sdkVer, String enterItemJson, String pveCur, long position);

    void openAuthorPage(Context context, String sdkVer, String referrer, String subscriptionId, String extra);

    void follow(Context context, String accountJson, String sdkVer, FollowListener listener);
}
