package app.makemoney;

import android.text.TextUtils;

import com.smart.makemoney.model.TaskResultInfo;

import app.reward.RewardCallback2;

/** Waits for the user id that the host fetches, then sends the double-coins request it was made for. */
public class RequestCallback {
    public final MakeMoneyMgr manager;
    public final int coins;
    public final TaskResultInfo resultInfo;
    public final RewardCallback2 callback;

    public RequestCallback(MakeMoneyMgr manager, int coins, TaskResultInfo resultInfo, RewardCallback2 callback) {
        this.manager = manager;
        this.coins = coins;
        this.resultInfo = resultInfo;
        this.callback = callback;
    }

    public void onUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            callback.onCancel();
        } else {
            manager.doubleCoins(coins, resultInfo, callback);
        }
    }
}
