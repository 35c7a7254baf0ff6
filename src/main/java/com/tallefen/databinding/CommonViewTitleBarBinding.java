/*
 * Binds the common title bar layout, a FrameLayout root, also exposed as commonTitlebar, that
 * holds an icon image, a return button and a title text. inflate builds it unattached. bind checks
 * icon, return_view and title_text in that order and throws on the first one absent, so the fields
 * are never null.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;

public final class CommonViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonTitlebar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button returnView;

  @NonNull
  public final TextView titleText;

  /**
   * commonTitlebar and rootView receive the same object, so changes made through either field
   * affect one view.
   */
  private CommonViewTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonTitlebar, @NonNull ImageView icon, @NonNull Button returnView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commonTitlebar = commonTitlebar;
    this.icon = icon;
    this.returnView = returnView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and cannot be missing, so only the three child ids can
      // reach the error path through id.
      FrameLayout commonTitlebar = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If icon is found but the return button is not, id now holds R.id.return_view, and the
      // exception names return_view.
      id = R.id.return_view;
      Button returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonViewTitleBarBinding((FrameLayout) rootView, commonTitlebar, icon,
          returnView, titleText);
    }
    // This line is reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
