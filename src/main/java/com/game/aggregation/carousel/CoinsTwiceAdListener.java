/*
 * Routes reward-video ad events for the coin-doubling offer back to the earn-money flow. Each
 * event is first matched against the owning RewardAdLoader's ad unit, and events for other units
 * are ignored. A failed load or an interrupted video passes the original, undoubled coins and task
 * result to the CoinsTwiceResultCallback's listener. A completed video asks MakeMoneyMgr to double
 * the coins, and first fetches a user id through the ad host when none is known.
 */
package com.game.aggregation.carousel;

import android.text.TextUtils;
import android.util.Log;

import app.makemoney.MakeMoneyMgr;
import app.makemoney.RequestCallback;
import app.mads.banner.DeviceInfo;

import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.ui.CoinsTwiceResultCallback;
import com.smart.makemoney.ui.TaskResultCallback;

import logging.Logger;

import adlistener.AdEventListener;

import reward.AdHost;
import reward.RewardCallback;

/**
 * 金币翻倍激励视频的广告回调
 */
public class CoinsTwiceAdListener implements AdEventListener {

    /**
     * Its adUnitId filters every incoming event, and it must be non-null because equals is called
     * on it.
     */
    public final ZeusApplication.RewardAdLoader owner;
    /**
     * Every handler casts this to CoinsTwiceResultCallback, so it must be that type when non-null.
     */
    public final RewardCallback callback;

    public CoinsTwiceAdListener(ZeusApplication.RewardAdLoader adLoader, RewardCallback callback) {
        this.owner = adLoader;
        this.callback = callback;
    }

    @Override
    public void onLoaded(String adUnitId) {
        Log.d("MakeMoneyMgr", "AdReward:onLoaded() called with: adUnitId = [" + adUnitId + "]");
    }

    @Override
    public void onLoadFail(String adUnitId, String errorCode) {
        Log.d("MakeMoneyMgr", "AdReward:onLoadFail() called with: adUnitId = [" + adUnitId + "], errorCode = [" + errorCode + "]");

        // With 100 coins and a failed load, the listener receives 100, because no doubling is
        // attempted.
        if (owner.adUnitId.equals(adUnitId)) {
            if (callback != null) {
                CoinsTwiceResultCallback coinsCallback = (CoinsTwiceResultCallback) callback;
                Logger.d("MakeMoneyView", "CoinsTwice:onAdLoadFailed() called" + coinsCallback.coins);
                coinsCallback.resultListener.onResult(coinsCallback.coins, coinsCallback.taskResultInfo);
            }
        }
    }

    @Override
    public void onInterrupt(String adUnitId) {
        Log.d("MakeMoneyMgr", "AdReward:onInterrupt() called with: adUnitId = [" + adUnitId + "]");

        // An interrupted video earns no doubling, so the same undoubled coins are reported as on a
        // load failure.
        if (owner.adUnitId.equals(adUnitId)) {
            if (callback != null) {
                CoinsTwiceResultCallback coinsCallback = (CoinsTwiceResultCallback) callback;
                Logger.d("MakeMoneyView", "CoinsTwice:onClose() called" + coinsCallback.coins);
                coinsCallback.resultListener.onResult(coinsCallback.coins, coinsCallback.taskResultInfo);
            }
        }
    }

    @Override
    public void onCompleted(String adUnitId) {
        Log.d("MakeMoneyMgr", "AdReward:onCompleted() called with: adUnitId = [" + adUnitId + "]");

        if (owner.adUnitId.equals(adUnitId)) {
            if (callback != null) {
                CoinsTwiceResultCallback coinsCallback = (CoinsTwiceResultCallback) callback;
                Logger.d("MakeMoneyView", "CoinsTwice:onComplete() called" + coinsCallback.coins);
                MakeMoneyMgr manager = MakeMoneyMgr.instance;
                int coins = coinsCallback.coins;
                TaskResultInfo resultInfo = coinsCallback.taskResultInfo;
                // Built once and shared by both request paths below.
                TaskResultCallback resultCallback = new TaskResultCallback(coinsCallback);
                // Without an ad host neither request is made, and nothing is reported for this
                // completion.
                if (manager.adHost != null) {
                    // 没有用户id时先获取，再发起翻倍请求
                    if (TextUtils.isEmpty(DeviceInfo.getUserId())) {
                        AdHost adHost = manager.adHost;
                        // Carries the coins, task result and callback so the doubling can follow
                        // the user-id request; the cast below requires the ad host to be a
                        // RewardAdLoader.
                        RequestCallback requestCallback = new RequestCallback(manager, coins, resultInfo, resultCallback);
                        ((ZeusApplication.RewardAdLoader) adHost).requestUserId(requestCallback);
                    } else {
                        // A user id is already known, so the doubling request goes straight to the
                        // manager.
                        manager.doubleCoins(coins, resultInfo, resultCallback);
                    }
                }
            }
        }
    }

    @Override
    public void onAdImpression(String adUnitId) {
        Log.d("MakeMoneyMgr", "AdReward:onAdImpression() called with: adUnitId = [" + adUnitId + "]");
    }
}
