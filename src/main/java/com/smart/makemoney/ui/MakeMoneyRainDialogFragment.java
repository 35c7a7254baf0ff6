/*
 * Runs the LuckyMoneyRainView animation in a dialog that closes when the rain view reports a click
 * or after fifteen seconds, whichever comes first. A click also goes to the listener given through
 * setClicker. Any dismissal stops the rain if it is still running.
 */
package com.smart.makemoney.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.makemoney.R;

public class MakeMoneyRainDialogFragment extends BaseDialogFragment {
    private static final String TAG = "MakeMoneyRainDialogFrag";
    private LuckyMoneyRainView mLuckyMoneyRainView;
    private View.OnClickListener mOnClickListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the translucent, untitled style is never applied.
        if (getArguments() == null) {
            return;
        }
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_rain_dialog_layout, container, false);
        FrameLayout container2 = view.findViewById(R.id.container);
        mLuckyMoneyRainView = view.findViewById(R.id.lucky_money_rain_view);
        mLuckyMoneyRainView.setClicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActionDown is set to true before dismiss, so it is already true while the
                // dismissal runs; the timeout path leaves it unchanged.
                mActionDown = true;
                if (mOnClickListener != null){
                    mOnClickListener.onClick(v);
                }
                dismiss();
            }
        });

        mLuckyMoneyRainView.startRain();

        // 15秒后强制关闭动画
        mLuckyMoneyRainView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task still runs if the dialog closed earlier, so it dismisses only
                // while the dialog is showing and attached.
                if (isShowing() && isAdded()) {
                    dismiss();                  
                }
            }
        }, 15000);
        return view;
    }

    @Override
    public void onDialogDismiss() {
        super.onDialogDismiss();
        if (mLuckyMoneyRainView != null) {
            // Stops the rain only if it is still running, e.g. when closed by the timeout or by a
            // click during the animation.
            if (mLuckyMoneyRainView.isRaining()) {
                // 还在动画中， 停止动画
                mLuckyMoneyRainView.stopRain();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    /**
     * Takes effect for clicks after it is set, since the view's click handler reads
     * mOnClickListener at click time.
     */
    public void setClicker(View.OnClickListener listener) {
        mOnClickListener = listener;
    }
}
