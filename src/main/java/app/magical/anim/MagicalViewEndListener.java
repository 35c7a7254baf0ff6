/*
 * Animator listener that calls g() on the MagicalView it was built with when the animation ends.
 */
package app.magical.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewEndListener extends AnimatorListenerAdapter {

  public final MagicalView view;

  public MagicalViewEndListener(MagicalView view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.g();
  }
}
