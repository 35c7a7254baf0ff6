/*
 * Makes a ViewFadeConfig's container visible when an animation starts, so it is on screen for the
 * whole animation; the end, cancel and repeat callbacks do nothing and leave visibility as it is.
 */
package ui.media;

import android.animation.Animator;
import android.view.View;

/**
 * 动画展示监听
 *
 */
public final class ShowOnStartListener implements Animator.AnimatorListener
{
    public final ViewFadeConfig holder;

    public ShowOnStartListener(ViewFadeConfig holder)
    {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        holder.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
