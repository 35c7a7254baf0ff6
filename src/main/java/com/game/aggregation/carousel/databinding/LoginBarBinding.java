/*
 * Wraps the login_bar layout so callers get its root ConstraintLayout and seven required child
 * views as typed final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind also works on a tree inflated elsewhere. bind looks up each id beneath the root in a fixed
 * order and builds the binding only when all seven are found. A layout edit that drops a view
 * therefore fails as soon as bind runs, not later when the view is first used.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrora.widget.CircleImageView;
import com.game.aggregation.carousel.R;

public final class LoginBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserHeader;

  @NonNull
  public final LinearLayout llLoginText;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView tvUserLogin;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvlogin;

  @NonNull
  public final TextView tvlogindes;

  private LoginBarBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivUserHeader,
      @NonNull LinearLayout llLoginText, @NonNull ConstraintLayout loginLayout,
      @NonNull TextView tvUserLogin, @NonNull TextView tvUserName, @NonNull TextView tvlogin,
      @NonNull TextView tvlogindes) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.llLoginText = llLoginText;
    this.loginLayout = loginLayout;
    this.tvUserLogin = tvUserLogin;
    this.tvUserName = tvUserName;
    this.tvlogin = tvlogin;
    this.tvlogindes = tvlogindes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so that inflate returns the layout's own root rather than
    // the parent, which bind needs. parent is still passed so the root gets LayoutParams built
    // from it.
    View root = inflater.inflate(R.layout.login_bar, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. When attachToParent is true, parent must be
      // non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_user_header;
      CircleImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_login_text;
      LinearLayout llLoginText = ViewBindings.findChildViewById(rootView, id);
      if (llLoginText == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_login;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvlogin;
      TextView tvlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvlogin == null) {
        break missingId;
      }

      id = R.id.tvlogindes;
      TextView tvlogindes = ViewBindings.findChildViewById(rootView, id);
      if (tvlogindes == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even though all seven children were found.
      return new LoginBarBinding((ConstraintLayout) rootView, ivUserHeader, llLoginText,
          loginLayout, tvUserLogin, tvUserName, tvlogin, tvlogindes);
    }
    // id still holds the last value assigned before the break, which is the first lookup that
    // failed. For example, if iv_user_header is present but ll_login_text is absent, the message
    // names ll_login_text and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
