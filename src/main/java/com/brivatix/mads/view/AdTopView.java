/*
 * Implements the top bar for full-screen ads, inflated once in the constructor, with a privacy
 * area, a volume toggle, a countdown or skip text and a close button. The format given to
 * setAdFormat picks the countdown wording and what showCloseButton does: rewarded and interstitial
 * formats reveal a close button, while splash finishes at once through the finish listener.
 * showSkipText and showCloseButton each hide the other's control. Tapping the skip text reaches
 * finishListener through TopViewClickListener, which reads the field on every click.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braberio.ad.dsp.SwitchClickListener;
import com.brivatix.R;
import com.brivatix.ads.AdFormat;

import widget.PrivacyClickListener;

public class AdTopView extends RelativeLayout {
    public ImageView divider;
    public ImageView volumeView;
    public ImageView closeView;
    public ViewGroup privacyLayout;
    public TextView privacyText;
    public TextView skipText;
    /**
     * Called by TopViewClickListener on a skip tap and by showCloseButton for the splash format;
     * null makes both do nothing.
     */
    public OnFinishListener finishListener;

    public AdFormat format;
    public boolean volumeMuted = false;

    public AdTopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        View rootview = inflate(context, R.layout.san_splash_top, this);
        divider = (ImageView) rootview.findViewById(R.id.iv_divider);
        volumeView = (ImageView) rootview.findViewById(R.id.iv_volume);
        privacyLayout = (ViewGroup) rootview.findViewById(R.id.rl_privacy);
        privacyText = (TextView) rootview.findViewById(R.id.tv_privacy);
        closeView = (ImageView) rootview.findViewById(R.id.iv_close);
        skipText = (TextView) rootview.findViewById(R.id.tv_skip);


        privacyLayout.setVisibility(VISIBLE);


        privacyLayout.setOnClickListener(new PrivacyClickListener(this));


        skipText.setOnClickListener(new TopViewClickListener(this));
    }

    /**
     * The skip text is hidden for every format; with no format set, or with a format other than
     * rewarded, interstitial or splash, nothing further happens.
     */
    public final void showCloseButton() {
        if (skipText != null) {
            skipText.setVisibility(GONE);
        }

        if (format != null) {
            if (format == AdFormat.REWARDED_AD || format == AdFormat.INTERSTITIAL) {
                if (closeView != null) {
                    closeView.setVisibility(VISIBLE);
                    // Обработчик кнопки закрытия
                    closeView.setOnClickListener(new SwitchClickListener(this, 7));
                }
            } else if (format == AdFormat.SPLASH) {
                if (finishListener != null) {
                    // Вызываем функцию завершения для рекламы SPLASH
                    finishListener.onFinish();
                }
            }
        }
    }

    /**
     * Does nothing until setAdFormat has run; str is inserted into the format's own countdown
     * string, and for any other format the text is left unchanged.
     */
    public final void setCountdownText(String str) {
        if (format == null) {
            return;
        }

        if (format == AdFormat.REWARDED_AD) {
            skipText.setText(skipText.getContext().getString(
                    R.string.san_countdown_rewarded, str));
        } else if (format == AdFormat.INTERSTITIAL) {
            skipText.setText(skipText.getContext().getString(
                    R.string.san_countdown_skip, str));
        } else if (format == AdFormat.SPLASH) {
            skipText.setText(skipText.getContext().getString(
                    R.string.san_countdown_splash, str));
        }
    }

    /**
     * Works whatever the format is and shows str as given, without a countdown template.
     */
    public final void showSkipText(String str) {
        skipText.setVisibility(VISIBLE);
        skipText.setText(str);

        if (closeView != null) {
            closeView.setVisibility(GONE);
        }
    }

    public ImageView getVolumeView() {
        return volumeView;
    }

    public void setAdFormat(AdFormat format) {
        this.format = format;
    }

    public void setOnFinishClickListener(OnFinishListener finishClickListener) {
        this.finishListener = finishClickListener;
    }

    /**
     * The mute state is shown only through the volume view's selected state.
     */
    public void setVolumeMute(boolean muted) {
        volumeView.setSelected(muted);
    }

    /**
     * The divider follows the volume icon, so hiding the volume also hides the divider.
     */
    public void setVolumeVisible(boolean visible) {
        volumeView.setVisibility(visible ? VISIBLE : GONE);
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Finish callback shared by both top views and both click listeners.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
