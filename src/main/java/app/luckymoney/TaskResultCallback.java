/*
 * Passes each task result to LotteryRewardHandler.handleTaskResult with 23 and the stored
 * showResult flag; a cancel does nothing.
 */
package app.luckymoney;

import com.smart.makemoney.model.TaskResultInfo;
import com.smart.makemoney.ui.LotteryRewardHandler;

import app.reward.RewardCallback2;

public class TaskResultCallback implements RewardCallback2 {

    public final boolean showResult;
    public final MakeMoneyHolder holder;

    public TaskResultCallback(MakeMoneyHolder holder , boolean showResult){
        this.holder = holder;
        this.showResult = showResult;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onTaskResult(final TaskResultInfo info) {
        // Posting to the container runs the handler on that view's UI thread; when there is no
        // container, the result is dropped.
        if(holder.view.container != null){
            holder.view.container.post(new Runnable() {
                @Override
                public void run() {
                    LotteryRewardHandler.handleTaskResult(holder.view,holder.context,23,info,showResult);
                }
            });
        }
    }
}
