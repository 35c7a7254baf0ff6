/*
 * On each animation frame, passes the animator's current value to the MagicalView's j together
 * with four pairs of its fields.
 */
package app.magical.anim;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final MagicalView view;

  public MagicalViewUpdateListener(MagicalView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The cast unboxes a Float, so the animator must produce float values, as
    // ValueAnimator.ofFloat does; an int animator throws ClassCastException here.
    float f = (float) valueAnimator.getAnimatedValue();

    view.j(false, f, view.u, view.A, view.t, view.D, view.w, view.B, view.v, view.C);
  }
}
