package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

/** View binding of layout/layout_reward_box.xml (the floating reward box: its picture and countdown). */
public final class LayoutRewardBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvRewardCountDown;

  private LayoutRewardBoxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivReward,
      @NonNull TextView tvRewardCountDown) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvRewardCountDown = tvRewardCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvRewardCountDown;
      TextView tvRewardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCountDown == null) {
        break missingId;
      }

      return new LayoutRewardBoxBinding((FrameLayout) rootView, ivReward, tvRewardCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
