/*
 * Animator listener for the share dialog that makes the controller's share container visible as
 * soon as an attached animation starts; all other callbacks keep the adapter's empty defaults.
 */
package com.melrora.widget.dialog.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShareAnimatorListener extends AnimatorListenerAdapter {
  public final ShareDialogFragment.DialogController controller;

  public ShareAnimatorListener(ShareDialogFragment.DialogController controller) {
    this.controller = controller;
  }

  @Override public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    controller.shareContainer.setVisibility(View.VISIBLE);
  }
}
