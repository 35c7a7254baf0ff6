/*
 * Binds widget_push_big_remote_view: a RelativeLayout root with one ImageView and two TextView
 * children, all required. Both inflate overloads end in bind. bind looks up iv_push_big,
 * tv_push_big_content and tv_push_big_title in that order and returns a binding only when all
 * three are found. The first missing one becomes a NullPointerException that names its resource.
 */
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

public final class WidgetPushBigRemoteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPushBig;

  @NonNull
  public final TextView tvPushBigContent;

  @NonNull
  public final TextView tvPushBigTitle;

  private WidgetPushBigRemoteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPushBig, @NonNull TextView tvPushBigContent,
      @NonNull TextView tvPushBigTitle) {
    this.rootView = rootView;
    this.ivPushBig = ivPushBig;
    this.tvPushBigContent = tvPushBigContent;
    this.tvPushBigTitle = tvPushBigTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPushBigRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_* attributes are not
    // applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPushBigRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets inflate build LayoutParams for the root, while the
    // return value stays the RelativeLayout itself.
    View root = inflater.inflate(R.layout.widget_push_big_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPushBigRemoteViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_push_big;
      ImageView ivPushBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPushBig == null) {
        break missingId;
      }

      id = R.id.tv_push_big_content;
      TextView tvPushBigContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPushBigContent == null) {
        break missingId;
      }

      id = R.id.tv_push_big_title;
      TextView tvPushBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushBigTitle == null) {
        break missingId;
      }

      return new WidgetPushBigRemoteViewBinding((RelativeLayout) rootView, ivPushBig,
          tvPushBigContent, tvPushBigTitle);
    }
    // For example, if iv_push_big is found but tv_push_big_content is not, id still equals
    // tv_push_big_content, so the message names it and tv_push_big_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
