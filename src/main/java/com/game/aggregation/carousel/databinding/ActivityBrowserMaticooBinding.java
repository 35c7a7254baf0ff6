/*
 * Binds the activity_browser_maticoo layout, whose only required child is a WebViewMaticooWrapper
 * under a FrameLayout root. inflate creates the tree and passes it to bind, which finds the
 * wrapper by id and returns an instance holding it with the root. If the wrapper is absent, bind
 * throws a NullPointerException naming its id.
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
import com.game.aggregation.carousel.score.view.WebViewMaticooWrapper;

public final class ActivityBrowserMaticooBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; unlike ActivityBrowserBinding, it has no title bar.
   */
  @NonNull
  public final WebViewMaticooWrapper webViewWrapper;

  private ActivityBrowserMaticooBinding(@NonNull FrameLayout rootView,
      @NonNull WebViewMaticooWrapper webViewWrapper) {
    this.rootView = rootView;
    this.webViewWrapper = webViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserMaticooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserMaticooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added to the parent by hand when asked; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_browser_maticoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserMaticooBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, any break here always reports web_view_wrapper.
    missingId: {
      id = R.id.web_view_wrapper;
      WebViewMaticooWrapper webViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webViewWrapper == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout.
      return new ActivityBrowserMaticooBinding((FrameLayout) rootView, webViewWrapper);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
