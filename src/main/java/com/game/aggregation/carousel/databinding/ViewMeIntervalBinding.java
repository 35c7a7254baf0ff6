/*
 * Binds the view_me_interval layout, which exposes no child views. The binding holds only the root
 * ConstraintLayout returned by getRoot. inflate builds the tree, and bind wraps it without any id
 * lookups.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.aggregation.carousel.R;

public final class ViewMeIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewMeIntervalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_me_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeIntervalBinding bind(@NonNull View rootView) {
    // No child lookups run, so this explicit check is the only guard against a null root. It
    // throws NullPointerException with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMeIntervalBinding((ConstraintLayout) rootView);
  }
}
