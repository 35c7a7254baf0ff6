/*
 * A dialog offering to double a coin reward, showing the base count and twice that count. Tapping
 * the action reports onResult and marks the action done; close and cancel just dismiss. On
 * dismissal without the action, grantReward is called with the type and result info. Remote
 * config, read only when MakeMoneyMgr has a callBack, decides whether close and cancel appear
 * after a delay and whether an auto-play bar fills and then clicks the action itself. The listener
 * must be a LotteryRewardHandler.CoinsTwiceResultListener, because both reporting paths cast it.
 */
package com.smart.makemoney.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.media.f_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.makemoney.R;
import com.smart.makemoney.model.TaskResultInfo;

import analytics.Analytics;
import callbacks.CoinsTwiceListener;
import logging.Logger;
import app.makemoney.MakeMoneyMgr;
import remoteconfig.RemoteConfig;

import java.util.Timer;
import java.util.TimerTask;

public class MakeMoneyCoinsTwiceDialogFragment extends BaseDialogFragment {
    private static final String TAG = "TaskLotteryDialogFragme";
    private ImageView mIvClose;
    private FrameLayout mActionView;
    private TextView mTvCancel;
    private TextView mTvCountLeft;
    private TextView mTvCountRight;
    private ProgressBar mProgressBar;
    private ValueAnimator mAnimator;
    private TaskResultInfo mTaskResultInfo;
    private CoinsTwiceListener mListener;
    private int mProgress = 0;
    /**
     * Default values used until setCoinsCount or setTaskResultInfo runs.
     */
    private int mCoinsCount = 300;
    private int mType = 23;
    /**
     * Read in onDialogDismiss to choose between the doubled path already taken and granting the
     * base reward.
     */
    private volatile boolean mActionDone = false;
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the translucent no-title style is not applied.
        if (getArguments() == null) {
            return;
        }
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.make_money_get_coins_dialog_layout, container, false);
        mIvClose = view.findViewById(R.id.iv_close);
        mTvCountLeft = view.findViewById(R.id.tv_left_count);
        mTvCountRight = view.findViewById(R.id.tv_right_count);
        mActionView = view.findViewById(R.id.fl_action);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Example: 300 coins shows 300 on the left and 600 on the right.
        mTvCountLeft.setText(f_2.g("").append(mCoinsCount).toString());
        mTvCountRight.setText(f_2.g("").append((mCoinsCount * 2)).toString());
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG, "mIvClose:onClick() called with: v = [" + v + "]");
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG, "mTvCancel:onClick() called with: v = [" + v + "]");
                dismiss();
            }
        });
        mActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(TAG, "mActionView:onClick() called with: v = [" + v + "]");
                Analytics.logEvent("doublecoin_click");
                // onResult runs and mActionDone is set before dismiss, so the dismissal below
                // skips grantReward.
                if (mListener != null) {
                    ((LotteryRewardHandler.CoinsTwiceResultListener) mListener).onResult(mTaskResultInfo, mType);
                }
                mActionDone = true;
                MakeMoneyCoinsTwiceDialogFragment.this.dismiss();
            }
        });
        //延时关闭按钮逻辑
        long seconds = 3;
        if (MakeMoneyMgr.INSTANCE.callBack != null) {
            seconds = RemoteConfig.getLong("rewardvideo_closebutton_delay_duration").longValue();
        }
        // Converts seconds to milliseconds: the default of 3 becomes 3000.
        final long delay = seconds * 1000;

        //自动播放按钮逻辑
        long playSeconds = 5;
        if (MakeMoneyMgr.INSTANCE.callBack != null) {
            playSeconds = RemoteConfig.getLong("rewardvideo_auto_play_delay_duration").longValue();
        }

        // With the default of 5 seconds this is 5000 ms, which serves both as the bar maximum and
        // as the animation length.
        final int autoPlayDelay = (int) (playSeconds * 1000);
        boolean isAutoClose = false;
        if (MakeMoneyMgr.INSTANCE.callBack != null) {
            isAutoClose = RemoteConfig.getBoolean("rewardvideo_closebutton_delay_switch");
        }

        boolean isAutoPlay = false;
        if (MakeMoneyMgr.INSTANCE.callBack != null) {
            isAutoPlay = RemoteConfig.getBoolean("rewardvideo_auto_play_switch");
        }

        if (isAutoClose) {
            mIvClose.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvClose.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.VISIBLE);
                }
            }, delay);
        } else {
            // With the switch off, close and cancel still appear through a post with zero delay,
            // on the next pass of the message loop.
            mIvClose.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvClose.setVisibility(View.VISIBLE);
                    mTvCancel.setVisibility(View.VISIBLE);
                }
            }, 0);
        }

        if (isAutoPlay) {
            mProgressBar.setMax(autoPlayDelay);
            // Counts from 0 up to autoPlayDelay linearly over that many milliseconds. The final
            // frame delivers the end value exactly, so the equality below fires and clicks the
            // action.
            mAnimator = ValueAnimator.ofInt(0, autoPlayDelay);
            mAnimator.setDuration(autoPlayDelay);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    mProgressBar.setProgress(animatedValue);
                    if (animatedValue == autoPlayDelay) {
                        Logger.debug(TAG, "onAnimationUpdateEnd called with: animation = [" + animation + "]");
                        mActionView.performClick();
                    }
                }
            });
            mAnimator.start();
        } else {
            // With auto-play off, the bar is shown full.
            mProgressBar.setMax(100);
            mProgressBar.setProgress(100);
        }
        Analytics.logEvent("doublecoin_show");
        return view;
    }

    private void startTimer() {
        stopTimer();
        mProgress = 0;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mProgress += 1;
                mProgressBar.setProgress(mProgress);
                if (mProgress == 100) {
                    mIvClose.post(new Runnable() {
                        @Override
                        public void run() {
                            mActionView.performClick();
                        }
                    });
                    stopTimer();
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 50);
    }

    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        Logger.debug(TAG, "dismiss() called");
        if (!mActionDone && mListener != null) {
            ((LotteryRewardHandler.CoinsTwiceResultListener) mListener).grantReward(mType, mTaskResultInfo);
        }
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Before onCreateView the labels do not exist; the stored count is shown once the view is
     * created.
     */
    public void setCoinsCount(int coinsCount) {
        mCoinsCount = coinsCount;
        if (mTvCountLeft != null) {
            mTvCountLeft.setText(f_2.g("").append(mCoinsCount).toString());
            mTvCountRight.setText(f_2.g("").append((mCoinsCount * 2)).toString());
        }
    }

    public void setType(int type) {
        mType = type;
    }

    public void setListener(CoinsTwiceListener listener) {
        this.mListener = listener;
    }

    /**
     * A null info leaves the coin count unchanged.
     */
    public void setTaskResultInfo(TaskResultInfo taskResultInfo) {
        mTaskResultInfo = taskResultInfo;
        if (mTaskResultInfo != null) {
            setCoinsCount(mTaskResultInfo.getPrize_amount());
        }
    }
}
