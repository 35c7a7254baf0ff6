/*
 * Binds the one text view of R.layout.common_fragment_layout. inflate builds the tree, and bind
 * looks up fragment_tv. bind returns a binding rooted at a RelativeLayout, or throws
 * NullPointerException naming fragment_tv if it is absent.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class CommonFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentTv;

  private CommonFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentTv) {
    this.rootView = rootView;
    this.fragmentTv = fragmentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout params here, and attachment happens through
    // addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_tv;
      TextView fragmentTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTv == null) {
        break missingId;
      }

      // Even when fragment_tv is found, this cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      return new CommonFragmentLayoutBinding((RelativeLayout) rootView, fragmentTv);
    }
    // The id still holds R.id.fragment_tv, the only lookup, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
