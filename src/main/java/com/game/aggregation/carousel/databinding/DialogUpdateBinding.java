/*
 * Gives typed access to the views of R.layout.dialog_update: two ImageViews and three TextViews
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves
 * dialog_update_title, update_cancel, update_content, update_setting and update_title in that
 * order. It returns a binding only when all five exist, and otherwise throws NullPointerException
 * naming the first absent id.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView and separate from the TextView updateTitle below. The two come from different
   * ids, dialog_update_title and update_title, and bind checks each one.
   */
  @NonNull
  public final ImageView dialogUpdateTitle;

  @NonNull
  public final ImageView updateCancel;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateSetting;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private, so instances exist only through bind, which passes non-null views.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogUpdateTitle, @NonNull ImageView updateCancel,
      @NonNull TextView updateContent, @NonNull TextView updateSetting,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.dialogUpdateTitle = dialogUpdateTitle;
    this.updateCancel = updateCancel;
    this.updateContent = updateContent;
    this.updateSetting = updateSetting;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a given parent only supplies layout params, and addView attaches afterwards.
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed. For example, if
    // the first three resolve and update_setting does not, the message names update_setting.
    missingId: {
      id = R.id.dialog_update_title;
      ImageView dialogUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateTitle == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      ImageView updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_setting;
      TextView updateSetting = ViewBindings.findChildViewById(rootView, id);
      if (updateSetting == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, dialogUpdateTitle, updateCancel,
          updateContent, updateSetting, updateTitle);
    }
    // Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
