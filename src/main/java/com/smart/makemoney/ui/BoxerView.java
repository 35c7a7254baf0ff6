package com.smart.makemoney.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.media.f_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.makemoney.R;
import com.smart.makemoney.model.LapInfo;

import analytics.Analytics;
import callbacks.BoxerCallback;
import app.reward.BoxerListener;
import logging.Logger;
import app.luckymoney.BoxerCloseListener;
import app.luckymoney.BoxerDismissListener;
import app.luckymoney.MakeMoneyHolder;
import app.luckymoney.TaskResultCallback;
import app.makemoney.CacheStore;
import app.makemoney.MakeMoneyMgr;
import remoteconfig.RemoteConfig;

import java.util.Timer;
import java.util.TimerTask;

public class BoxerView extends FrameLayout {
    public static final int ZERO = 0;
    public FrameLayout container;
    public CircleProgressBar progressBar;
    public LinearLayout countLayout;
    public TextView countText;
    public ImageView boxerImage;
    public LottieAnimationView lottieView;
    public BoxerListener clicker;
    public Timer progressTimer;
    public TimerTask progressTask;
    public long tickInterval = 1000;
    public volatile boolean isCollecting = false;
    public BoxerCallback emptyCallback = new BoxerCallback() {
    };
    public Timer countTimer;
    public TimerTask countTask;

    public BoxerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = View.inflate(context, R.layout.boxer_view_layout, this);
        container = rootView.findViewById(R.id.container);
        progressBar = rootView.findViewById(R.id.progress_bar);
        countLayout = rootView.findViewById(R.id.ll_count);
        countText = rootView.findViewById(R.id.tv_count);
        boxerImage = rootView.findViewById(R.id.iv_boxer);
        lottieView = rootView.findViewById(R.id.lottie_view);
        countLayout.setVisibility(GONE);
        boxerImage.setOnClickListener(new BoxerCloseListener(this));
        lottieView.setOnClickListener(new BoxerDismissListener(this));
        showPrize();
        Analytics.logEvent("Incentive_floatingbox_show");
    }

    public static void performClick2(BoxerView boxerView, boolean isAuto) {
        if (boxerView.clicker != null) {
            MakeMoneyHolder holder = (MakeMoneyHolder) boxerView.clicker;
            Logger.debug("MakeMoneyView", "onBoxerClick() called :" + isAuto);
            MakeMoneyMgr.INSTANCE.requestTask(23, new TaskResultCallback(holder, isAuto));
        }
        Analytics.logEvent("Incentive_floatingbox_click");
        boxerView.boxerImage.setEnabled(false);
    }


    //region prize
    public final void showPrize() {
        if (countText != null && MakeMoneyMgr.INSTANCE.taskListInfo != null) {
            LapInfo lapInfo = MakeMoneyMgr.INSTANCE.taskListInfo.lap_info;
            if (lapInfo != null) {
                countText.setText(f_2.g("").append(lapInfo.getTask_prize()).toString());
            }
        }
    }

    public final void startCountTimer() {
        cancelCountTimer();
        countTimer = new Timer();
        countTask = new TimerTask() {
            @Override
            public void run() {
                MakeMoneyMgr.INSTANCE.rainDropElapsed += BoxerView.this.tickInterval;
                if (MakeMoneyMgr.INSTANCE.rainDropElapsed == MakeMoneyMgr.INSTANCE.rainDropTotal) {
                    if (countLayout != null) {
                        countLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                if (BoxerView.this.clicker != null) {
                                    MakeMoneyHolder holder = (MakeMoneyHolder) BoxerView.this.clicker;
                                    LotteryRewardHandler.onCountdownFinished(holder.handler, holder.host, true);
                                }
                            }
                        });
                        cancelCountTimer();
                    }
                }
            }
        };
        countTimer.schedule(countTask, 0, tickInterval);
    }
    //endregion

    //region progress
    /*进度条计时器*/
    public final void startProgressTimer() {
        cancelProgressTimer();
        if (boxerImage != null) {
            boxerImage.post(new Runnable() {
                @Override
                public void run() {
                    boxerImage.setEnabled(false);
                    countLayout.setVisibility(GONE);
                    progressBar.setMax(MakeMoneyMgr.INSTANCE.taskTotalTime);
                    progressBar.setProgress(MakeMoneyMgr.INSTANCE.progress);
                }
            });
        }
        progressTimer = new Timer();
        //开始进度
        progressTask = new TimerTask() {
            @Override
            public void run() {
                MakeMoneyMgr.INSTANCE.progress += tickInterval;
                final long progress = MakeMoneyMgr.INSTANCE.progress;
                if (progressBar != null) {
                    progressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                }
                if (progress == MakeMoneyMgr.INSTANCE.taskTotalTime) {
                    if (countLayout != null) {
                        countLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                countLayout.setVisibility(VISIBLE);
                                boxerImage.setEnabled(true);
                                if (clicker != null) {
                                    ((MakeMoneyHolder) clicker).handler.setBoxerReady(true);
                                }
                                //动画引导显示，并触发点击
                                CacheStore cacheStore = CacheStore.INSTANCE;
                                boolean isBoxerCartoonShowed = CacheStore.getBoolean("is_boxer_cartoon_showed");
                                if (!isBoxerCartoonShowed) {
                                    CacheStore.prefs.putBoolean("is_boxer_cartoon_showed", true);
                                    lottieView.setVisibility(VISIBLE);
                                    lottieView.setRepeatCount(5);
                                    lottieView.playAnimation();
                                    lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            if (lottieView != null) {
                                                lottieView.setVisibility(GONE);
                                            }
                                            boolean isAutoClick = false;
                                            if (MakeMoneyMgr.INSTANCE.callBack != null) {
                                                isAutoClick = RemoteConfig.getBoolean("giftbox_auto_click_switch");
                                            }
                                            if (isAutoClick && boxerImage != null) {
                                                performClick2(BoxerView.this, true);
                                            }
                                        }
                                    });
                                } else {
                                    boolean isAutoClick = false;
                                    if (MakeMoneyMgr.INSTANCE.callBack != null) {
                                        isAutoClick = RemoteConfig.getBoolean("giftbox_auto_click_switch");
                                    }
                                    if (isAutoClick && boxerImage != null) {
                                        performClick2(BoxerView.this, true);
                                        Logger.debug("BoxerView", "performClick() :" + progress + "," + MakeMoneyMgr.INSTANCE.taskTotalTime);
                                    }
                                }
                            }
                        });
                        cancelProgressTimer();
                    }
                }
            }
        };
        progressTimer.schedule(progressTask, 0, tickInterval);
    }
    //endregion

    //region other
    public final void cancelCountTimer() {
        if (countTask != null) {
            countTask.cancel();
            countTask = null;
        }
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    public final void cancelProgressTimer() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public void setClicker(BoxerListener clicker) {
        this.clicker = clicker;
    }
    //endregion
}
