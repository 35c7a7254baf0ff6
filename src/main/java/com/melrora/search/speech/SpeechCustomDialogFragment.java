/*
 * Speech-input dialog that shows a status line, a hint line and a SpeechRecAnimView button.
 * Callers drive it through prepare, ready, speechBegin, listening, end and error as recognition
 * progresses, and each of these returns early until the view exists. The center click listener
 * must be set before the view is created, because initView attaches it once to both the button and
 * the hint. Tapping outside the dialog panel or pressing back dismisses it.
 */
package com.melrora.search.speech;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrora.frame.R;
import com.melrora.widget.dialog.base.BaseActionDialogFragment;

import logging.Logger;

public class SpeechCustomDialogFragment extends BaseActionDialogFragment implements DialogInterface.OnKeyListener {
    private TextView mStatus;
    private TextView mHint;
    private SpeechRecAnimView mSpeechRecAnimView;
    private View.OnClickListener mCenterViewOnClickListener;
    /**
     * Set on the first ready call and never cleared here, so later ready and prepare calls show
     * the listening text instead of the ready or preparing text.
     */
    private boolean mIsPrepared = false;

    private View.OnClickListener mBackgroundOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void initView(View view) {
        ((FrameLayout) view.findViewById(R.id.frameLayout_background)).setOnClickListener(mBackgroundOnClickListener);
        ((FrameLayout) view.findViewById(R.id.frameLayout_dialog_background)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*拦截对话框区域的点击，避免触发背景关闭*/
            }
        });
        mStatus = view.findViewById(R.id.textView_status);
        mHint = view.findViewById(R.id.textView_hint);
        mSpeechRecAnimView = view.findViewById(R.id.speech_dialog_button);
        mSpeechRecAnimView.setOnClickListener(mCenterViewOnClickListener);
        mHint.setOnClickListener(mCenterViewOnClickListener);
        mStatus.setText(R.string.speech_prepare);
        mSpeechRecAnimView.showProgress();
        mHint.setText("");
        getDialog().setOnKeyListener(this);
    }

    public void setCenterButtonOnClickListener(View.OnClickListener listener) {
        mCenterViewOnClickListener = listener;
    }

    public void ready() {
        if (!isViewCreated()) {
            return;
        }
        if (mIsPrepared) {
            mStatus.setText(R.string.speech_listening);
        } else {
            mStatus.setText(R.string.speech_ready);
            mIsPrepared = true;
        }
        //（开始录音）
        mSpeechRecAnimView.recording = true;
        // Switches the animation view into recording mode directly through its public fields: the
        // recording flag lets onDraw run pulses, and the blue button and white icon replace the
        // spinner.
        mSpeechRecAnimView.centerButton.setBackgroundResource(R.drawable.speech_center_button_background_blue);
        mSpeechRecAnimView.voiceIcon.setVisibility(View.VISIBLE);
        mSpeechRecAnimView.progressBar.setVisibility(View.GONE);
        mSpeechRecAnimView.voiceIcon.setImageResource(R.drawable.speech_voice_icon_white);
        mHint.setText(R.string.speech_stop_record);
    }

    public void speechBegin() {
        if (!isViewCreated()) {
            return;
        }
        mStatus.setText(R.string.speech_listening);
        mHint.setText(R.string.speech_stop_record);
    }

    public void listening(float volume) {
        if (!isViewCreated()) {
            return;
        }
        try {
            // Failures while animating are logged rather than thrown back to the caller that feeds
            // volume levels.
            mSpeechRecAnimView.pulseWithVolume(volume);
        } catch (Exception e) {
            Logger.error("Speech", e);
        }
    }

    public void prepare() {
        if (!isViewCreated()) {
            return;
        }
        // Returns to the spinner at halo scale 1.0 but leaves the recording flag unchanged.
        mSpeechRecAnimView.showProgress();
        mHint.setText("");
        if (mIsPrepared) {
            mStatus.setText(R.string.speech_listening);
        } else {
            mStatus.setText(R.string.speech_prepare);
        }
    }

    public void end() {
        if (!isViewCreated()) {
            return;
        }
        mStatus.setText(R.string.speech_recognizing);
        // Clearing recording stops the pulse loop in onDraw, and the spinner is shown while the
        // result is recognized.
        mSpeechRecAnimView.recording = false;
        mSpeechRecAnimView.progressBar.setVisibility(View.VISIBLE);
        mSpeechRecAnimView.voiceIcon.setVisibility(View.GONE);
        mHint.setText("");
    }

    public void error(String errorMsg) {
        if (!isViewCreated()) {
            return;
        }
        mStatus.setText(errorMsg);
        mSpeechRecAnimView.showError();
        // Because initView gives the hint the center listener, tapping the retry text acts like
        // tapping the button.
        mHint.setText(R.string.speech_retry);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_speech_dialog_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the down press of back is handled and consumed; every other key event returns false
        // so default handling continues.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger.debug("Speech", "dialogOnKey");
            dismiss();
            return true;
        } else {
            return false; // 默认返回 false
        }
    }
}
