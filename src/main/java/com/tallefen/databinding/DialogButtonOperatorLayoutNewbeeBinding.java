/*
 * Binds a layout whose root is a LinearLayout holding two UpperCaseButton children, quitCancel and
 * quitOk, to final public fields. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind looks up each button once and either returns a holder with both buttons
 * non-null or throws.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;
import com.melrora.widget.UpperCaseButton;

public final class DialogButtonOperatorLayoutNewbeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root to LinearLayout, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout operateView;

  @NonNull
  public final UpperCaseButton quitCancel;

  @NonNull
  public final UpperCaseButton quitOk;

  private DialogButtonOperatorLayoutNewbeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout operateView, @NonNull UpperCaseButton quitCancel,
      @NonNull UpperCaseButton quitOk) {
    this.rootView = rootView;
    this.operateView = operateView;
    this.quitCancel = quitCancel;
    this.quitOk = quitOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonOperatorLayoutNewbeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonOperatorLayoutNewbeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can build the root's layout params
    // from it; the add is done below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_button_operator_layout_newbee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonOperatorLayoutNewbeeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      LinearLayout operateView = (LinearLayout) rootView;

      id = R.id.quit_cancel;
      UpperCaseButton quitCancel = ViewBindings.findChildViewById(rootView, id);
      if (quitCancel == null) {
        break missingId;
      }

      id = R.id.quit_ok;
      UpperCaseButton quitOk = ViewBindings.findChildViewById(rootView, id);
      if (quitOk == null) {
        break missingId;
      }

      return new DialogButtonOperatorLayoutNewbeeBinding((LinearLayout) rootView, operateView,
          quitCancel, quitOk);
    }
    // If quit_cancel is absent, the message ends in id/quit_cancel and quit_ok is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
