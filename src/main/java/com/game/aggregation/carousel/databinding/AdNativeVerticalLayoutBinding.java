/*
 * Binds the ad_native_vertical_layout layout, whose single required child is the
 * AdNativeVerticalLoadingView ad_vertical_view. inflate builds the tree and calls bind, which
 * returns that view together with the RelativeLayout root.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.ad.AdNativeVerticalLoadingView;

public final class AdNativeVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdNativeVerticalLoadingView adVerticalView;

  private AdNativeVerticalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AdNativeVerticalLoadingView adVerticalView) {
    this.rootView = rootView;
    this.adVerticalView = adVerticalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below, while parent still shapes the layout
    // params. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.ad_native_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeVerticalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search looks at descendants of rootView only. A missing ad_vertical_view jumps past
      // the return to the exception carrying that ID's name, and a root of any type other than
      // RelativeLayout throws ClassCastException in the cast.
      id = R.id.ad_vertical_view;
      AdNativeVerticalLoadingView adVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (adVerticalView == null) {
        break missingId;
      }

      return new AdNativeVerticalLayoutBinding((RelativeLayout) rootView, adVerticalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
