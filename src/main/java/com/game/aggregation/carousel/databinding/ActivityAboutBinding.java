/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up each required child by id, wraps the included title bar in a
 * LayoutTitleBackBinding, and returns an instance holding these children and the root
 * LinearLayout. If a required view is missing, bind throws a NullPointerException that names its
 * id, so the layout and this class must change together.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoAbout;

  /**
   * Binding for the included title bar rather than a raw view; its children come from
   * LayoutTitleBackBinding.bind.
   */
  @NonNull
  public final LayoutTitleBackBinding titleView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoAbout,
      @NonNull LayoutTitleBackBinding titleView, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivLogoAbout = ivLogoAbout;
    this.titleView = titleView;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself afterwards, so bind always gets the
    // layout's own root. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the first
    // missing view's id for the error below.
    missingId: {
      id = R.id.iv_logo_about;
      ImageView ivLogoAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAbout == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the later lookups run.
      LayoutTitleBackBinding binding_titleView = LayoutTitleBackBinding.bind(titleView);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, ivLogoAbout, binding_titleView,
          tvAppName, tvAppVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
