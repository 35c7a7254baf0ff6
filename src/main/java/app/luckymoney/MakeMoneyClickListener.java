/*
 * Sends every click, whichever view was clicked, to LotteryRewardHandler.onEntryClick with the
 * stored handler, the context and false.
 */
package app.luckymoney;

import android.content.Context;
import android.view.View;

import com.smart.makemoney.ui.LotteryRewardHandler;

public class MakeMoneyClickListener implements View.OnClickListener {

    public final LotteryRewardHandler view;
    public final Context context;

    public MakeMoneyClickListener(LotteryRewardHandler view, Context context){
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        LotteryRewardHandler.onEntryClick(view, context,false);
    }
}
