/*
 * Binds the activity_browser layout to a title-bar binding and a WebViewWrapper under a
 * FrameLayout root. inflate builds the tree and hands it to bind, which finds both required
 * children by id, wraps the title include in a LayoutTitleBackBinding, and throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included title layout, not the raw view.
   */
  @NonNull
  public final LayoutTitleBackBinding title;

  @NonNull
  public final WebViewWrapper webViewWrapper;

  private ActivityBrowserBinding(@NonNull FrameLayout rootView, @NonNull LayoutTitleBackBinding title,
      @NonNull WebViewWrapper webViewWrapper) {
    this.rootView = rootView;
    this.title = title;
    this.webViewWrapper = webViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the root is then added by hand when asked, so bind always sees
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is recorded before each lookup so a break can report which view was missing.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped straight away, so the nested binding is built before the WebViewWrapper lookup.
      LayoutTitleBackBinding binding_title = LayoutTitleBackBinding.bind(title);

      id = R.id.web_view_wrapper;
      WebViewWrapper webViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webViewWrapper == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ActivityBrowserBinding((FrameLayout) rootView, binding_title, webViewWrapper);
    }
    // Only reached by a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
