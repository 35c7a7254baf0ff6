/*
 * Wraps the new_user_reward_dialog layout so callers get its root and nine child views as typed
 * final fields instead of repeated findViewById calls. inflate creates the view tree and hands it
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind checks the
 * nine ids in the order the fields are declared and returns a binding only if each one is present.
 * Otherwise it throws on the first absent id.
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

public final class NewUserRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView content1;

  @NonNull
  public final ImageView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  /**
   * Found beneath the root by id, so this is a separate ConstraintLayout from rootView, not
   * another reference to it.
   */
  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final TextView rpContent;

  @NonNull
  public final TextView switchDesc;

  private NewUserRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull ImageView cancel, @NonNull TextView content1, @NonNull ImageView content2,
      @NonNull TextView content3, @NonNull TextView content4, @NonNull ConstraintLayout contentArea,
      @NonNull TextView rpContent, @NonNull TextView switchDesc) {
    this.rootView = rootView;
    this.btn = btn;
    this.cancel = cancel;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.contentArea = contentArea;
    this.rpContent = rpContent;
    this.switchDesc = switchDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_width and layout_height attributes are dropped,
    // because no container exists to create LayoutParams for them, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_user_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserRewardDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn;
      // The view's type is taken from the variable it is assigned to. If the view with this id is
      // some other class, the assignment throws ClassCastException instead of reaching the null
      // check. The same applies to each lookup below.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      ImageView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_area;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.rp_content;
      TextView rpContent = ViewBindings.findChildViewById(rootView, id);
      if (rpContent == null) {
        break missingId;
      }

      id = R.id.switch_desc;
      TextView switchDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchDesc == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new NewUserRewardDialogBinding((ConstraintLayout) rootView, btn, cancel, content1,
          content2, content3, content4, contentArea, rpContent, switchDesc);
    }
    // getResourceName turns the failing numeric id into its full resource name. For example, if
    // rp_content is missing after the first seven views were found, the message ends with that
    // name, and switch_desc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
