/*
 * Binds R.layout.fragment_integration_wall, whose FrameLayout root also serves as
 * flScoreContainer, plus one WebViewWrapper child. inflate builds the tree and passes it to bind.
 * bind casts the root, then looks up mWebViewWrapper, and throws NullPointerException naming that
 * id if it is absent.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.score.view.WebViewWrapper;

public final class FragmentIntegrationWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field always return one view.
   */
  @NonNull
  public final FrameLayout flScoreContainer;

  @NonNull
  public final WebViewWrapper mWebViewWrapper;

  private FragmentIntegrationWallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScoreContainer, @NonNull WebViewWrapper mWebViewWrapper) {
    this.rootView = rootView;
    this.flScoreContainer = flScoreContainer;
    this.mWebViewWrapper = mWebViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegrationWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrationWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and addView does the attaching. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_integration_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout runs before any lookup. A root of another class therefore throws
   * ClassCastException before the missing-id check is reached.
   */
  @NonNull
  public static FragmentIntegrationWallBinding bind(@NonNull View rootView) {
    // The root view itself is the score container.
    FrameLayout flScoreContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.mWebViewWrapper;
      // The app's own WebViewWrapper class must be the type declared for this id, or the
      // assignment throws ClassCastException.
      WebViewWrapper mWebViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mWebViewWrapper == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as the score container.
      return new FragmentIntegrationWallBinding((FrameLayout) rootView, flScoreContainer,
          mWebViewWrapper);
    }
    // id holds R.id.mWebViewWrapper, the only lookup, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
