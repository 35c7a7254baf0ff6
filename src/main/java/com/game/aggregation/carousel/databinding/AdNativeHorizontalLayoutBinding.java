/*
 * Binds the ad_native_horizontal_layout layout, whose one required child is an
 * AdNativeHorizontalLoadingView under ad_horizontal_view. inflate builds the tree and bind finds
 * that view, returning it with the RelativeLayout root.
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
import com.game.aggregation.carousel.ad.AdNativeHorizontalLoadingView;

public final class AdNativeHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdNativeHorizontalLoadingView adHorizontalView;

  private AdNativeHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AdNativeHorizontalLoadingView adHorizontalView) {
    this.rootView = rootView;
    this.adHorizontalView = adHorizontalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still sets the root's layout params. A
    // true attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.ad_native_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup skips rootView itself and searches its descendants. If nothing matches, the
      // break leads to an exception naming ad_horizontal_view. A non-RelativeLayout root fails the
      // cast in the return with ClassCastException.
      id = R.id.ad_horizontal_view;
      AdNativeHorizontalLoadingView adHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (adHorizontalView == null) {
        break missingId;
      }

      return new AdNativeHorizontalLayoutBinding((RelativeLayout) rootView, adHorizontalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
