/*
 * Runs a 250 ms layout transition on the MagicalView's H that animates bounds, transform and image
 * matrix together, and calls onMojitoBeginBackMinFinish(true) on the preview fragment reached
 * through N.
 */
package app.magical.anim;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelectorPreviewFragment$j;
import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewTransitionRunnable implements Runnable {

  public final MagicalView view;

  public MagicalViewTransitionRunnable(MagicalView view) {
    this.view = view;
  }

  @Override
  public void run() {
    // beginDelayedTransition must come before the changes below: it records the current scene, and
    // the translation, size and margin changes made after it in the same frame are animated rather
    // than applied at once.
    TransitionManager.beginDelayedTransition((ViewGroup) view.H.getParent(), new TransitionSet()
        .setDuration(250L)
        .addTransition(new ChangeBounds())
        .addTransition(new ChangeTransform())
        .addTransition(new ChangeImageTransform())
    );
    ((PictureSelectorPreviewFragment$j) view.N).this$0.onMojitoBeginBackMinFinish(true);
    view.H.setTranslationX(0);
    view.H.setTranslationY(0);
    view.J.setWidth(view.w);
    view.J.setHeight(view.v);
    view.J.setTopMargin(view.u);
    view.J.setLeftMargin(view.t);
    view.b(true);
  }
}
