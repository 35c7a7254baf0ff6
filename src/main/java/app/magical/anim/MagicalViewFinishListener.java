/*
 * When the animation ends, calls onMojitoMagicalViewFinish on the fragment reached through the
 * view's N and its this$0. A null N skips the call, and an N of any type other than
 * PictureSelectorPreviewFragment$j throws ClassCastException.
 */
package app.magical.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.PictureSelectorPreviewFragment$j;
import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewFinishListener extends AnimatorListenerAdapter {

  public final MagicalView view;

  public MagicalViewFinishListener(MagicalView view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (view.N != null) {
      ((PictureSelectorPreviewFragment$j) view.N).this$0.onMojitoMagicalViewFinish();
    }
  }
}
