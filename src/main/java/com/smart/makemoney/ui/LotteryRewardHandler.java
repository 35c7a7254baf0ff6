package com.smart.makemoney.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.game.aggregation.carousel.ZeusApplication;
import com.smart.makemoney.model.DrawInfo;
import com.smart.makemoney.model.RainDropInfo;
import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;

import app.luckymoney.MakeMoneyHolder;
import app.makemoney.MakeMoneyMgr;
import app.reward.RewardCallback2;
import callback.LotteryListener;
import callbacks.CoinsTwiceListener;
import logging.Logger;
import toast.Toaster;

/**
 * The make-money entry on a host page ("MakeMoneyView"): starts the box lap and rain timers from the
 * task list, and shows the rain, lottery and double-coins dialogs with the task results.
 */
public class LotteryRewardHandler implements BoxerView.BoxerViewBinder, CoinsTwiceResultCallback.ResultListener {
    private static final String TAG = "MakeMoneyView";
    public final Context context;
    public View container;
    public BoxerView boxerView;
    public DrawInfo lotteryData;
    public boolean boxerReady;

    public LotteryRewardHandler(Context context, View container, BoxerView boxerView) {
        this.context = context;
        this.container = container;
        this.boxerView = boxerView;
    }

    @Override
    public BoxerView getBoxerView() {
        return boxerView;
    }

    /** The entry was clicked: loads the task list, then gives the box its lap and the rain its countdown. */
    public static void onEntryClick(final LotteryRewardHandler handler, final Context context, boolean isAuto) {
        Logger.debug(TAG, "onEntryClick() called with: isAuto = [" + isAuto + "]");
        MakeMoneyMgr.INSTANCE.requestTaskList(new Runnable() {
            @Override
            public void run() {
                TaskListInfo taskListInfo = MakeMoneyMgr.INSTANCE.getTaskListInfo();
                handler.lotteryData = taskListInfo == null ? null : taskListInfo.draw_info;
                BoxerView boxerView = handler.boxerView;
                if (boxerView == null) {
                    return;
                }
                boxerView.setClicker(new MakeMoneyHolder(handler, context));
                boxerView.post(new BoxerViewRunnable(handler));
                boxerView.startProgressTimer();
                RainDropInfo rainDropInfo = taskListInfo == null ? null : taskListInfo.raindrop_info;
                if (rainDropInfo != null && rainDropInfo.getRemain_times() > 0) {
                    boxerView.startCountTimer();
                }
            }
        });
    }

    /** Loads the lottery data (the task list) and shows the wheel. */
    public void requestLottery(Context context) {
        MakeMoneyMgr.INSTANCE.requestTaskList(new Runnable() {
            @Override
            public void run() {
                TaskListInfo taskListInfo = MakeMoneyMgr.INSTANCE.getTaskListInfo();
                lotteryData = taskListInfo == null ? null : taskListInfo.draw_info;
                if (lotteryData != null) {
                    showLotteryDialog(2, 0, null, false);
                }
            }
        });
    }

    /** Shows the lottery wheel; its draw result goes on to the double-coins dialog. */
    public void showLotteryDialog(int from, int coins, TaskResultInfo info, final boolean isAuto) {
        Logger.debug(TAG, "showLotteryDialog() called with: from = [" + from + "], coins = [" + coins + "], isAuto = [" + isAuto + "]");
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        MakeMoneyLotteryDialogFragment dialog = new MakeMoneyLotteryDialogFragment();
        dialog.setListener(new LotteryListener() {
            @Override
            public void onResult(TaskResultInfo result, boolean auto) {
                handleTaskResult(LotteryRewardHandler.this, context, MakeMoneyMgr.TYPE_LOTTERY, result, isAuto);
            }
        });
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "make_money_lottery");
    }

    public void setBoxerReady(boolean ready) {
        boxerReady = ready;
    }

    /** A task was rewarded: a finished lap starts the next one, and the coins are offered for doubling. */
    public static void handleTaskResult(LotteryRewardHandler handler, Context context, int type, TaskResultInfo info, boolean isAuto) {
        Logger.debug(TAG, "handleTaskResult() called with: type = [" + type + "], isAuto = [" + isAuto + "]");
        if (info == null) {
            return;
        }
        if (type == MakeMoneyMgr.TYPE_LAP && handler.boxerView != null) {
            handler.setBoxerReady(false);
            handler.boxerView.showPrize();
            handler.boxerView.startProgressTimer();
        }
        if (info.getPrize_amount() <= 0 || !(context instanceof FragmentActivity)) {
            return;
        }
        MakeMoneyCoinsTwiceDialogFragment dialog = new MakeMoneyCoinsTwiceDialogFragment();
        dialog.setType(type);
        dialog.setTaskResultInfo(info);
        dialog.setListener(new CoinsTwiceResultListener(handler, context));
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "make_money_coins_twice");
    }

    /** The rain countdown ended: shows the red-bag rain, whose click claims the rain reward. */
    public static void onCountdownFinished(final LotteryRewardHandler handler, final Context context, final boolean isAuto) {
        Logger.debug(TAG, "onCountdownFinished() called with: isAuto = [" + isAuto + "]");
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        MakeMoneyRainDialogFragment dialog = new MakeMoneyRainDialogFragment();
        dialog.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MakeMoneyMgr.INSTANCE.requestTask(MakeMoneyMgr.TYPE_RAIN_DROP, new RewardCallback2() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onTaskResult(TaskResultInfo info) {
                        handleTaskResult(handler, context, MakeMoneyMgr.TYPE_RAIN_DROP, info, isAuto);
                        if (info != null && info.getRemain_times() > 0 && handler.boxerView != null) {
                            MakeMoneyMgr.INSTANCE.rainDropElapsed = 0;
                            handler.boxerView.startCountTimer();
                        }
                    }
                });
            }
        });
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "make_money_rain");
    }

    /** The final coins of a reward (doubled or not): shown to the user, and the box prize refreshed. */
    @Override
    public void onResult(int coins, TaskResultInfo info) {
        Logger.debug(TAG, "onResult() called with: coins = [" + coins + "]");
        Toaster.show("+" + coins, Toast.LENGTH_SHORT);
        if (container != null) {
            container.post(new BoxerViewRunnable(this));
        }
    }

    /** Listener of the double-coins dialog: doubling plays the reward video, closing keeps the coins. */
    public static class CoinsTwiceResultListener implements CoinsTwiceListener {
        public final LotteryRewardHandler handler;
        public final Context context;

        public CoinsTwiceResultListener(LotteryRewardHandler handler, Context context) {
            this.handler = handler;
            this.context = context;
        }

        public void onResult(TaskResultInfo info, int type) {
            int coins = info == null ? 0 : info.getPrize_amount();
            if (MakeMoneyMgr.INSTANCE.adHost != null && context instanceof Activity) {
                ((ZeusApplication.RewardAdLoader) MakeMoneyMgr.INSTANCE.adHost).showRewardVideo(
                        (Activity) context, new CoinsTwiceResultCallback(coins, info, handler));
            } else {
                grantReward(type, info);
            }
        }

        public void grantReward(int type, TaskResultInfo info) {
            handler.onResult(info == null ? 0 : info.getPrize_amount(), info);
        }
    }
}
