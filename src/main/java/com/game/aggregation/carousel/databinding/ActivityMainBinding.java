/*
 * Wraps the views of the activity_main layout in one object. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up nine required child views by resource ID
 * and hands them, with the root, to the private constructor. Callers reach the views through the
 * public final fields and the ConstraintLayout root through getRoot. Because instances come only
 * from bind, every field is non-null once an object exists; a layout lacking any of the IDs makes
 * bind throw instead.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.widget.ScrollViewPager;
import com.game.aggregation.carousel.widget.TabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabView carouselHome;

  @NonNull
  public final TabView carouselIntegrationWall;

  @NonNull
  public final TabView carouselMe;

  @NonNull
  public final FrameLayout clHome;

  @NonNull
  public final FrameLayout flashadview;

  @NonNull
  public final TextView gameHeaderTitle;

  @NonNull
  public final LinearLayout mainTabLayout;

  @NonNull
  public final TabView tab2;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabView carouselHome,
      @NonNull TabView carouselIntegrationWall, @NonNull TabView carouselMe,
      @NonNull FrameLayout clHome, @NonNull FrameLayout flashadview,
      @NonNull TextView gameHeaderTitle, @NonNull LinearLayout mainTabLayout,
      @NonNull TabView tab2, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.carouselHome = carouselHome;
    this.carouselIntegrationWall = carouselIntegrationWall;
    this.carouselMe = carouselMe;
    this.clHome = clHome;
    this.flashadview = flashadview;
    this.gameHeaderTitle = gameHeaderTitle;
    this.mainTabLayout = mainTabLayout;
    this.tab2 = tab2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root's layout
    // params are built for that container, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // the labeled block with id still naming the missing view. For example, if carousel_me is
    // absent, id stays R.id.carousel_me and the six later lookups never run.
    missingId: {
      id = R.id.carousel_home;
      // findChildViewById searches below rootView, not rootView itself, and casts the match to the
      // declared type.
      TabView carouselHome = ViewBindings.findChildViewById(rootView, id);
      if (carouselHome == null) {
        break missingId;
      }

      id = R.id.carousel_integration_wall;
      TabView carouselIntegrationWall = ViewBindings.findChildViewById(rootView, id);
      if (carouselIntegrationWall == null) {
        break missingId;
      }

      id = R.id.carousel_me;
      TabView carouselMe = ViewBindings.findChildViewById(rootView, id);
      if (carouselMe == null) {
        break missingId;
      }

      id = R.id.cl_home;
      FrameLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.flashadview;
      FrameLayout flashadview = ViewBindings.findChildViewById(rootView, id);
      if (flashadview == null) {
        break missingId;
      }

      id = R.id.game_header_title;
      TextView gameHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameHeaderTitle == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      LinearLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.tab2;
      TabView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, carouselHome,
          carouselIntegrationWall, carouselMe, clHome, flashadview, gameHeaderTitle, mainTabLayout,
          tab2, viewPager);
    }
    // Turns the failing numeric ID into its resource name, so the message says exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
