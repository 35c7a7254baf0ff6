/*
 * Pairs a LotteryRewardHandler with a Context as a BoxerListener; TaskResultCallback reads both
 * fields back when it handles a result.
 */
package app.luckymoney;

import android.content.Context;

import com.smart.makemoney.ui.LotteryRewardHandler;

import app.reward.BoxerListener;

public class MakeMoneyHolder implements BoxerListener {

    public final LotteryRewardHandler view;
    public final Context context;

    public MakeMoneyHolder(LotteryRewardHandler view, Context context){
        this.view = view;
        this.context = context;
    }
}
