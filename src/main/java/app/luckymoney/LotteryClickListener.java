/*
 * On each click, logs and then either asks the handler to request lottery data when lotteryData is
 * null, or shows the lottery dialog directly once data is present.
 */
package app.luckymoney;

import android.content.Context;
import android.view.View;

import com.smart.makemoney.ui.LotteryRewardHandler;

import logging.Logger;

public class LotteryClickListener implements View.OnClickListener{

    public final LotteryRewardHandler view;
    public final Context context;

    public LotteryClickListener(LotteryRewardHandler view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("MakeMoneyView", "popLotteryDlg() called with: context = [" + context + "], isAutoClick = [false]");
        if (view.lotteryData == null) {
            view.requestLottery(context);
        } else {
            view.showLotteryDialog(2, 0, null, false);
        }
    }
}
