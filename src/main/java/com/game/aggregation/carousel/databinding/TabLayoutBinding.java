/*
 * Binds the tab_layout layout, whose top element must be a LinearLayout, to three required
 * children: two ImageView fields and one TextView. Either inflate overload builds the tree and
 * passes it to bind. bind finds tab_image, tab_selected_image and tab_title in that order. If one
 * is missing, it throws a NullPointerException naming the first absent id, and later ids are not
 * checked.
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

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final ImageView tabSelectedImage;

  @NonNull
  public final TextView tabTitle;

  private TabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabImage,
      @NonNull ImageView tabSelectedImage, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabSelectedImage = tabSelectedImage;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. Attaching waits until after inflation,
    // so the value returned here is the tab's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_selected_image;
      ImageView tabSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectedImage == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root. Any other root type throws ClassCastException here, after all
      // three children have been found.
      return new TabLayoutBinding((LinearLayout) rootView, tabImage, tabSelectedImage, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
