package com.tallefen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallefen.databinding.UikitBaseTitleBarBinding;

import ui.media.TouchListener;

/**
 * Title bar of the account screens: a back button on the left and a text action on the right, set
 * through a BarConfig; double taps go to doubleTapListener.
 */
public class BaseTitleBar extends FrameLayout {
    public final GestureDetector gestureDetector;
    public Runnable doubleTapListener;
    private final UikitBaseTitleBarBinding binding;

    /** What the bar shows. */
    public static class BarConfig {
        public boolean leftVisible;
        public boolean rightVisible;
        public View.OnClickListener leftClickListener;
        public String rightText;
    }

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UikitBaseTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        gestureDetector = new GestureDetector(context, new TitleBarGestureListener(this));
        setOnTouchListener(new TouchListener(this, 2));
    }

    public void setConfig(BarConfig config) {
        binding.actionBackBtn.setVisibility(config.leftVisible ? VISIBLE : GONE);
        binding.actionBackBtn.setOnClickListener(config.leftClickListener);
        binding.rightMenuPannel.removeAllViews();
        if (config.rightText != null) {
            TextView rightView = new TextView(getContext());
            rightView.setText(config.rightText);
            binding.rightMenuPannel.addView(rightView);
        }
        binding.rightMenuPannel.setVisibility(config.rightVisible ? VISIBLE : GONE);
    }
}
