/*
 * Binds the widget_rotation_advertisement layout: a ConstraintLayout root holding one required
 * RecyclerView, exposed as rotationAdvertisementRv. inflate creates the tree and hands it to bind.
 * bind only looks the RecyclerView up and sets no adapter or layout manager on it, so callers must
 * configure it themselves.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class WidgetRotationAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rotationAdvertisementRv;

  private WidgetRotationAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rotationAdvertisementRv) {
    this.rootView = rootView;
    this.rotationAdvertisementRv = rotationAdvertisementRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRotationAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRotationAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The view is attached below when asked, so bind
    // always receives this layout's own root.
    View root = inflater.inflate(R.layout.widget_rotation_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRotationAdvertisementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rotation_advertisement_rv;
      RecyclerView rotationAdvertisementRv = ViewBindings.findChildViewById(rootView, id);
      if (rotationAdvertisementRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new WidgetRotationAdvertisementBinding((ConstraintLayout) rootView,
          rotationAdvertisementRv);
    }
    // rotation_advertisement_rv is the only id checked, so it is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
