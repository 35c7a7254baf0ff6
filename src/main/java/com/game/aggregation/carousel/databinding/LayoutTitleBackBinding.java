package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

/** View binding of layout/layout_title_back.xml (the back arrow and title bar that pages include). */
public final class LayoutTitleBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvTitleTitle;

  private LayoutTitleBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull TextView tvTitleTitle) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.tvTitleTitle = tvTitleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTitleBack;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tvTitleTitle;
      TextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      return new LayoutTitleBackBinding((RelativeLayout) rootView, ivTitleBack, tvTitleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
