/*
 * Binds the widget_push_remote_view layout: a LinearLayout root with ivPush, tvPushContent and
 * tvPushTitle, all required. inflate builds the tree and delegates to bind. bind looks up the
 * three ids in that order and throws on the first one missing. This binding uses the same
 * R.id.tv_push_title constant as WidgetPushAdRemoteViewBinding, but each binding searches only
 * under its own root.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class WidgetPushRemoteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final TextView tvPushContent;

  @NonNull
  public final TextView tvPushTitle;

  private WidgetPushRemoteViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPush,
      @NonNull TextView tvPushContent, @NonNull TextView tvPushTitle) {
    this.rootView = rootView;
    this.ivPush = ivPush;
    this.tvPushContent = tvPushContent;
    this.tvPushTitle = tvPushTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPushRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPushRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so the returned view is this layout's root.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_push_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPushRemoteViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_push;
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.tv_push_content;
      TextView tvPushContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPushContent == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root. A different root type throws ClassCastException after all three
      // children were found.
      return new WidgetPushRemoteViewBinding((LinearLayout) rootView, ivPush, tvPushContent,
          tvPushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
