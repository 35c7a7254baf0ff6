/*
 * Binds the ad_banner_vertical_layout layout. inflate builds its views and calls bind, which
 * requires the FrameLayout fm_banner_vertical below the root and pairs it with the RelativeLayout
 * root in a new instance.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class AdBannerVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmBannerVertical;

  private AdBannerVerticalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fmBannerVertical) {
    this.rootView = rootView;
    this.fmBannerVertical = fmBannerVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. When
    // attachToParent is true, the addView below needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_banner_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerVerticalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If fm_banner_vertical is not found, the break skips the return, and the code after the block
    // throws with that ID's resource name. The root cast needs a RelativeLayout or it throws
    // ClassCastException.
    missingId: {
      id = R.id.fm_banner_vertical;
      FrameLayout fmBannerVertical = ViewBindings.findChildViewById(rootView, id);
      if (fmBannerVertical == null) {
        break missingId;
      }

      return new AdBannerVerticalLayoutBinding((RelativeLayout) rootView, fmBannerVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
