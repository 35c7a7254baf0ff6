/*
 * Exposes the four text views of R.layout.dialog_permission. inflate builds the tree and delegates
 * to bind. bind resolves cancel_set, go_setting, set_msg_first and set_msg_second in that order.
 * It returns a binding rooted at a ConstraintLayout, or throws NullPointerException at the first
 * id that is missing.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSet;

  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TextView setMsgFirst;

  @NonNull
  public final TextView setMsgSecond;

  /**
   * Private, so only bind creates instances, after checking each view for null.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelSet,
      @NonNull TextView goSetting, @NonNull TextView setMsgFirst, @NonNull TextView setMsgSecond) {
    this.rootView = rootView;
    this.cancelSet = cancelSet;
    this.goSetting = goSetting;
    this.setMsgFirst = setMsgFirst;
    this.setMsgSecond = setMsgSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attachment is done by addView.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found with this id must be a TextView. One of another class throws
      // ClassCastException on assignment rather than the missing-id error.
      id = R.id.cancel_set;
      TextView cancelSet = ViewBindings.findChildViewById(rootView, id);
      if (cancelSet == null) {
        break missingId;
      }

      id = R.id.go_setting;
      TextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.set_msg_first;
      TextView setMsgFirst = ViewBindings.findChildViewById(rootView, id);
      if (setMsgFirst == null) {
        break missingId;
      }

      id = R.id.set_msg_second;
      TextView setMsgSecond = ViewBindings.findChildViewById(rootView, id);
      if (setMsgSecond == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new DialogPermissionBinding((ConstraintLayout) rootView, cancelSet, goSetting,
          setMsgFirst, setMsgSecond);
    }
    // id holds the last id tried, the one that was not found, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
