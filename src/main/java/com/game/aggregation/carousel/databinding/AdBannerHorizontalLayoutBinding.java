/*
 * Binds the ad_banner_horizontal_layout layout. inflate creates the view tree and bind finds its
 * one required FrameLayout, fm_banner_horizontal, returning an object that holds it next to the
 * RelativeLayout root.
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

public final class AdBannerHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmBannerHorizontal;

  private AdBannerHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fmBannerHorizontal) {
    this.rootView = rootView;
    this.fmBannerHorizontal = fmBannerHorizontal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below, while parent still shapes the root's
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.ad_banner_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing fm_banner_horizontal breaks out of this block to the exception below, whose
    // message carries the ID's resource name. A root that is not a RelativeLayout fails the cast
    // with ClassCastException.
    missingId: {
      id = R.id.fm_banner_horizontal;
      FrameLayout fmBannerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (fmBannerHorizontal == null) {
        break missingId;
      }

      return new AdBannerHorizontalLayoutBinding((RelativeLayout) rootView, fmBannerHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
