package com.smart.makemoney.ui;

import com.smart.makemoney.model.TaskResultInfo;

import reward.RewardCallback;

/** The double-coins video request: the coins and reward record at stake, and who is told the final coins. */
public class CoinsTwiceResultCallback implements RewardCallback {
    public final int coins;
    public final TaskResultInfo taskResultInfo;
    public final ResultListener resultListener;

    public CoinsTwiceResultCallback(int coins, TaskResultInfo taskResultInfo, ResultListener resultListener) {
        this.coins = coins;
        this.taskResultInfo = taskResultInfo;
        this.resultListener = resultListener;
    }

    /** Told the coins finally granted (doubled, or the plain coins when the video or the request failed). */
    public interface ResultListener {
        void onResult(int coins, TaskResultInfo info);
    }
}
