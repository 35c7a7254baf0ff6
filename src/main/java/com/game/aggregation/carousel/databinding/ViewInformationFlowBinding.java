/*
 * Binds the view_information_flow layout: a ConstraintLayout root holding one required
 * AdGameFeedItemView child, exposed as adGameFeedView. inflate creates the tree and delegates to
 * bind. bind throws a NullPointerException naming ad_game_feed_view when that child is absent.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;
import com.braberio.ad.AdGameFeedItemView;

public final class ViewInformationFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdGameFeedItemView adGameFeedView;

  private ViewInformationFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdGameFeedItemView adGameFeedView) {
    this.rootView = rootView;
    this.adGameFeedView = adGameFeedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInformationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_information_flow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added with the
      // LayoutParams it received during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInformationFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_game_feed_view;
      AdGameFeedItemView adGameFeedView = ViewBindings.findChildViewById(rootView, id);
      if (adGameFeedView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ViewInformationFlowBinding((ConstraintLayout) rootView, adGameFeedView);
    }
    // Only one id is looked up, so the name reported here is always that of ad_game_feed_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
