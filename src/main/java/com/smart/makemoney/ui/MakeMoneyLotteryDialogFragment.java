/*
 * Shows a lottery wheel dialog whose eight prize labels come from the shared task list, and spins
 * it once per draw. Pressing the action button, or a three-second countdown that starts when draws
 * remain, takes one draw off the local remaining count, disables the button and requests reward
 * type 27. A returned result spins the wheel to the reported slot, then passes the result to the
 * listener and dismisses. A null result or an error restores the count and the button. The final
 * spin gets shorter the longer the request took, so it lasts at most ten turns after the response.
 */
package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.smart.makemoney.R;
import com.smart.makemoney.model.DrawInfo;
import com.smart.makemoney.model.LotteryInfo;
import com.smart.makemoney.model.TaskListInfo;
import com.smart.makemoney.model.TaskResultInfo;

import analytics.Analytics;

import app.luckymoney.LotteryWheelDrawable;
import app.makemoney.MakeMoneyMgr;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import callback.LotteryListener;
import callback.RewardCallback2;

/**
 * 抽奖弹窗
 */
public class MakeMoneyLotteryDialogFragment extends BaseDialogFragment {
    private static final String TAG = "TaskLotteryDialogFragme";
    private ImageView mIvClose;
    private ImageView mIvLotteryBk;
    private ImageView mIvLotteryPointer;
    private TextView mTvMsg;

    private TextView mTvAction;
    private ValueAnimator mAnimatorAction;
    private ObjectAnimator mAnimatorDrawing;
    /**
     * Milliseconds per full turn of the wheel; spin durations multiply by it and
     * getLastCircleCount divides elapsed time by it.
     */
    private static final long CIRCLE_DURATION = 500;
    private long mCircleDuration = CIRCLE_DURATION;
    private int  mCircleMaxCount = 10; // 最大圈数
    /**
     * Wall-clock time of the latest draw request, set in drawOnce and read when the response
     * arrives.
     */
    private long mLotteryStartTm;
    private LotteryListener mListener;

    private int mDrawCost;

    public MakeMoneyLotteryDialogFragment() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the method returns before setStyle, so the translucent, untitled style
        // is applied only when arguments were supplied.
        if (getArguments() == null) {
            return;
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_center_lottery_dialog_layout, container, false);

        mIvClose = view.findViewById(R.id.iv_close);
        mIvLotteryBk = view.findViewById(R.id.iv_lottery_img);
        // drawBK needs mIvLotteryBk, so it must run after that lookup; it leaves the image
        // untouched unless exactly eight lotteries are available.
        drawBK();
        mIvLotteryPointer = view.findViewById(R.id.iv_lottery_pointer);
        mTvMsg = view.findViewById(R.id.tv_msg);
        mTvAction = view.findViewById(R.id.tv_action);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the countdown first keeps it from firing a draw click after the
                // dialog is closed.
                quitAnimation();
                dismiss();
            }
        });

        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown so that a manual press and the auto-press at zero cannot
                // both start a draw.
                quitAnimation();
                drawOnce();

                Analytics.logEvent("Incentive_rafflewheel_click");
            }
        });


        // Fills the button and message from the current remaining count before the countdown
        // starts overwriting the button text.
        refreshUI(true);
        int times = MakeMoneyMgr.getInstance().getRemainTimes();
        // The countdown starts only when at least one draw remains; otherwise refreshUI has
        // already left the button disabled.
        if (times > 0) {
            autoStart();
        }

        Analytics.logEvent("Incentive_rafflewheel_show");
        return view;
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        // Cancels a countdown still in progress so it cannot call performClick on a dismissed
        // dialog.
        if (mAnimatorAction != null) {
            mAnimatorAction.cancel();
            mAnimatorAction = null;
        }
    }

    /**
     * 延迟3s 自动执行按钮事件动作
     */
    private void autoStart() {
        setBtnText(3);
        // Animates from 3 to 0 linearly over 3000 ms, so each integer lasts about one second and
        // the label counts 3s, 2s, 1s, 0s.
        mAnimatorAction = ValueAnimator.ofInt(3, 0);
        mAnimatorAction.setDuration(3 * 1000L);
        mAnimatorAction.setInterpolator(new LinearInterpolator());
        mAnimatorAction.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int secondVal = (int) animation.getAnimatedValue();
                setBtnText(secondVal);
                // Fires the action only on the 0 value and only while the fragment is attached;
                // the action listener then cancels this animator and starts the draw.
                if (secondVal == 0 && isAdded()) {
                    mTvAction.performClick();
                }
            }
        });
        mAnimatorAction.start();
    }

    private void drawBK() {
        TaskListInfo taskListInfo = MakeMoneyMgr.getInstance().getTaskListInfo();
        if (taskListInfo == null) {
            return;
        }
        DrawInfo drawInfo = taskListInfo.draw_info;
        if (drawInfo == null) {
            return;
        }
        List<LotteryInfo> list = drawInfo.getLotteries();
        // The wheel has eight slots of 45° each (see drawToIndex), so any other list size leaves
        // the layout's own image in place.
        if (list == null || list.size() != 8) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.make_money_lucky_draw_bg);
        ArrayList<String> strList = new ArrayList<>();
        LotteryInfo lotteryInfo;
        // Iterates from the last entry down, so strList holds the labels in reverse order:
        // strList[0] is the label of list[7] and strList[7] is the label of list[0].
        for (int nInd = list.size(); --nInd >= 0; ) {
            lotteryInfo =  list.get(nInd);
            // Only type-0 lotteries show their amount as text; every other type gets an empty
            // label.
            if (lotteryInfo.getLottery_type() == 0) {
                strList.add("" + lotteryInfo.getLottery_amount());
            } else {
                strList.add("");
            }
        }
        LotteryWheelDrawable wheelDrawable = new LotteryWheelDrawable(getContext(), drawable, strList);
        mIvLotteryBk.setImageDrawable(wheelDrawable);
    }

    private void drawOnce() {
        // mTvMsg is null before onCreateView, so a draw cannot start until the views exist.
        if (mTvMsg == null) {
            return;
        }

        TaskListInfo taskListInfo = MakeMoneyMgr.getInstance().getTaskListInfo();
        if (taskListInfo != null) {
            DrawInfo drawInfo = taskListInfo.draw_info;
            if (drawInfo != null) {
                // Takes the draw off the local count before the request so the message shows the
                // new total at once; onDrawFailed adds it back.
                drawInfo.setRemain_times(drawInfo.getRemain_times() - 1);
            }
        }
        int nTimes = MakeMoneyMgr.getInstance().getRemainTimes();
        mTvMsg.setText(getGlobalString(R.string.make_money_lottery_desc, nTimes));
        mTvAction.setText(getGlobalString(R.string.make_money_btn_2));
        // Stays disabled until the spin ends or the draw fails; both paths re-enable it through
        // refreshUI when draws remain.
        mTvAction.setEnabled(false);

        // The start time lets getLastCircleCount shorten the final spin by the time the request
        // took.
        mLotteryStartTm = System.currentTimeMillis();
        MakeMoneyMgr.getInstance().requestRewardData(27, new RewardCallback2() {
            @Override
            public void onResult(TaskResultInfo info) {
                if (info != null) {
                    int nTurnsBeforeStop = getLastCircleCount();
                    drawToIndex(info.getDraw_index(), nTurnsBeforeStop, info);
                } else {
                    onDrawFailed();
                }
            }

            @Override
            public void onError() {
                onDrawFailed();
            }
        });
    }

    /**
     * Refunds the draw taken in drawOnce and, if the views exist, resets the button and message to
     * the restored count.
     */
    private void onDrawFailed() {
        TaskListInfo taskListInfo = MakeMoneyMgr.getInstance().getTaskListInfo();
        if (taskListInfo != null && taskListInfo.draw_info != null) {
            taskListInfo.draw_info.setRemain_times(taskListInfo.draw_info.getRemain_times() + 1);
        }
        if (mTvAction != null && mTvMsg != null) {
            refreshUI(false);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void drawOneCircle() {
        // Spins the wheel endlessly at one turn per mCircleDuration, restarting from 0° each
        // cycle, and keeps the animator in mAnimatorDrawing.
        mAnimatorDrawing = ObjectAnimator.ofFloat(mIvLotteryBk, "rotation", 0f, 360.0f);
        mAnimatorDrawing.setDuration(mCircleDuration);
        mAnimatorDrawing.setInterpolator(new LinearInterpolator());
        mAnimatorDrawing.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimatorDrawing.start();
    }

    private void drawToIndex(int nIndex, final int nTurnsBeforeStop, final TaskResultInfo result) {
        // The final angle is the full turns plus 45° per slot plus 20° into the slot. For example,
        // 8 turns to index 3 gives 2880 + 135 + 20 = 3035°. The rotation starts from 0°, so any
        // earlier rotation is reset.
        final ObjectAnimator drawAnimator = ObjectAnimator.ofFloat(mIvLotteryBk, "rotation", 0f, nTurnsBeforeStop * 360.0f + 45f * nIndex + 20f);
        // Duration is 500 ms per turn, e.g. 4000 ms for 8 turns; the decelerate interpolator makes
        // the early turns fast and the last ones slow.
        drawAnimator.setDuration(mCircleDuration * nTurnsBeforeStop);
        drawAnimator.setInterpolator(new DecelerateInterpolator());
        drawAnimator.start();
        drawAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Acts only while the dialog is still showing; if it was closed during the spin,
                // the result is not delivered.
                if (mIvLotteryPointer != null && isShowing()) {
                    mIvLotteryPointer.setEnabled(true);
                    refreshUI(false);
                    // Without a listener the dialog stays open after the spin; with one,
                    // mActionDown is set to true before dismissing.
                    if (mListener != null) {
                        mListener.onResult(result, false);
                        mActionDown = true;
                        dismiss();
                    }
                }
            }
        });

    }

    /**
     * Spins whole turns only, so the wheel ends back at 0°; afterwards it re-enables the pointer
     * but leaves the button and listener alone.
     */
    private void drawToNull(int nTurnsBeforeStop) {
        ObjectAnimator drawAnimator = ObjectAnimator.ofFloat(mIvLotteryBk, "rotation", 0f, nTurnsBeforeStop * 360.0f);
        drawAnimator.setDuration(mCircleDuration * nTurnsBeforeStop);
        drawAnimator.setInterpolator(new DecelerateInterpolator());
        drawAnimator.start();
        drawAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIvLotteryPointer.setEnabled(true);
            }
        });
    }

    private int getLastCircleCount() {
        long endTm = System.currentTimeMillis();
        long nPass = endTm - mLotteryStartTm;
        // Counts the whole turns that would have passed during the request at mCircleDuration per
        // turn; e.g. 1200 ms elapsed gives 2.
        int nCount = (int) (nPass / mCircleDuration);

        Logger.debug(TAG, "getLastCircleCount() returned: s" + mLotteryStartTm + ",e:" + endTm + ",btw:" + nPass + ",count:" + nCount);
        // A count above 10 (5500 ms or more) would make nLast negative, so it falls back to the
        // two-turn minimum.
        if (nCount > 10) {
            // 正常情况下应该不会
            return 2;
        }
        // Remaining turns out of the maximum of 10, with a floor of 2. For example, 1200 ms gives
        // 10 − 2 = 8 turns, while 4600 ms gives 10 − 9 = 1, which is raised to 2. The result is
        // always between 2 and 10.
        int nLast = mCircleMaxCount - nCount;
        if (nLast > 2) {
            return nLast;
        }
        return 2;
    }

    /**
     * Must be set before a spin ends for the result to be delivered and the dialog closed.
     */
    public void setListener(LotteryListener listener) {
        mListener = listener;
    }

    /**
     * Resets the button label and the message to the current remaining count, and enables the
     * button only when draws remain.
     */
    private void refreshUI(boolean isAutoPlay) {
        mTvAction.setText(getGlobalString(R.string.make_money_btn_1));
        int nTimes = MakeMoneyMgr.getInstance().getRemainTimes();
        mTvMsg.setText(getGlobalString(R.string.make_money_lottery_desc, nTimes));

        mTvAction.setEnabled(nTimes > 0);
        if (!isAutoPlay && isShowing()) {
        }
    }

    private void setBtnText(int nSecond) {
        if (mTvAction != null) {
            // Appends a seconds suffix to the normal label, e.g. "(2s)" during the countdown.
            String btnText = getGlobalString(R.string.make_money_btn_1) + "(" + nSecond + "s)";
            mTvAction.setText(btnText);
        }
    }

    private void quitAnimation() {
        if (mAnimatorAction != null) {
            mAnimatorAction.cancel();
            mAnimatorAction = null;
        }
    }
}
