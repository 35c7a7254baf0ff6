package com.smart.makemoney.ui;

import com.smart.makemoney.model.TaskResultInfo;

import app.reward.RewardCallback2;

/** Answer of the double-coins request: the doubled coins, or the plain coins when it failed. */
public class TaskResultCallback implements RewardCallback2 {
    public final CoinsTwiceResultCallback coinsCallback;

    public TaskResultCallback(CoinsTwiceResultCallback coinsCallback) {
        this.coinsCallback = coinsCallback;
    }

    @Override
    public void onCancel() {
        coinsCallback.resultListener.onResult(coinsCallback.coins, coinsCallback.taskResultInfo);
    }

    @Override
    public void onTaskResult(TaskResultInfo info) {
        if (info == null) {
            onCancel();
        } else {
            coinsCallback.resultListener.onResult(info.getPrize_amount(), info);
        }
    }
}
