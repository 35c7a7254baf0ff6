/*
 * Fans events from the me page out to every registered NotifyCallback through one static list
 * shared by the whole process. Each notify method loops over the list in registration order and
 * calls the matching callback method. notifyCoinUpdated first repackages its input as a
 * WalletInfo, and notifyLoginSuccess first marks the account view model as logged in. Listeners
 * stay in the list until removeCallback is called.
 */
package com.tallefen.me;

import com.tallefen.account.AccountViewModel;
import com.tallefen.me.coin.CoinRsp;
import com.tallefen.me.reward.wall.RewardItem;
import com.tallefen.model.UserInfo;
import com.tallefen.model.continuous.ContinuousItem;
import com.tallefen.model.data.WalletInfo;
import com.tallefen.reward.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class MePageNotifyManager {
    /**
     * A callback added twice is kept twice and notified twice; remove drops only its first
     * occurrence. Adding or removing a callback from inside a notification loop changes the list
     * while it is being iterated, and the ArrayList iterator then throws
     * ConcurrentModificationException.
     */
    private static final List<NotifyCallback> mCallbacks = new ArrayList<>();

    public static void addCallback(NotifyCallback callback) {
        mCallbacks.add(callback);
    }

    public static void removeCallback(NotifyCallback callback) {
        mCallbacks.remove(callback);
    }

    public static void notifyRewardItemUpdate(RewardItem item) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.rewardItemUpdate(item);
        }
    }

    public static void notifyCoinUpdated(CoinRsp coinRsp) {
        // Copies rate, coin and currency_pre from the response into a fresh WalletInfo, so
        // callbacks receive the wallet type rather than the raw response. A null coinRsp throws
        // before any callback runs.
        WalletInfo walletInfo = new WalletInfo();
        walletInfo.rate = coinRsp.rate;
        walletInfo.coin = coinRsp.coin;
        walletInfo.setCurrency_nick_name(coinRsp.currency_pre);
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.coinUpdated(walletInfo);
        }
    }


    public static void notifyAvatarUpdate(String avatar) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.avatarUpdated(avatar);
        }
    }

    public static void notifyNickNameUpdate(String nickName) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.nickNameUpdated(nickName);
        }
    }

    public static void notifyContinuousItemUpdate(ContinuousItem item) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.continuousItemUpdate(item);
        }
    }

    public static void notifyLoginSuccess(UserInfo userInfo) {
        AccountViewModel.getInstance().updateLogin(true);
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.loginSuccess(userInfo);
        }
    }

    public static void notifyBannerCompleted(BannerItem bannerItem) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.bannerCompleted(bannerItem);
        }
    }


    public static void notifyAutoTask(List<RewardItem> rewardItems) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.autoTask(rewardItems);
        }
    }

    public static void notifyDoubleReward(Object rsp) {
        for (NotifyCallback mCallback : mCallbacks) {
            mCallback.doubleReward(rsp);
        }
    }



    public interface NotifyCallback {
        void rewardItemUpdate(RewardItem item);

        void bannerCompleted(BannerItem item);

        void coinUpdated(WalletInfo walletInfo);

        void avatarUpdated(String avatarUrl);

        void nickNameUpdated(String nickName);

        void continuousItemUpdate(ContinuousItem continuousItem);

        void loginSuccess(UserInfo userInfo);

        void autoTask(List<RewardItem> items);

        void doubleReward(Object rsp);

    }
}
