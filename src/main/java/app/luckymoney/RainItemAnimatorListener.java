/*
 * Ties a rain item's visibility to an animation: the item is shown and starts pulsing when the
 * animation starts, and is hidden when it ends.
 */
package app.luckymoney;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.smart.makemoney.ui.LuckyMoneyRainView;

public class RainItemAnimatorListener extends AnimatorListenerAdapter {

    public final boolean resetFlag;
    public final LuckyMoneyRainView rainView;
    public final LuckyMoneyRainItem item;

    public RainItemAnimatorListener(LuckyMoneyRainView rainView, LuckyMoneyRainItem item, boolean resetFlag){
        this.rainView = rainView;
        this.item = item;
        this.resetFlag = resetFlag;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if(item != null){
            item.setVisibility(View.VISIBLE);
            // Every start adds three more pulse animators to the item's list.
            item.startAnimations(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(item != null) {
            item.setVisibility(View.GONE);
        }
        // Only a listener built with resetFlag clears rainView.running, so just that one listener
        // marks the rain view as not running.
        if(resetFlag){
            rainView.running = false;
        }
    }

}
