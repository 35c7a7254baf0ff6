/*
 * Holds the views of the uikit_base_title_bar layout: a RelativeLayout root that also serves as
 * actionBar, an ImageView actionBackBtn, TextViews actionBarTitle and actionBarSubTitle, a
 * LinearLayout actionBarView, a bottomLine view and LinearLayout panels leftMenuPannel and
 * rightMenuPannel. bind looks up seven children by ID, reuses the root for actionBar, and either
 * builds the holder or throws naming the first missing ID.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;

public final class UikitBaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBackBtn;

  /**
   * Not looked up by ID; it is the root cast to RelativeLayout, so actionBar and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarSubTitle;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout actionBarView;

  /**
   * Typed as plain View, so any widget under bottom_line satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout leftMenuPannel;

  @NonNull
  public final LinearLayout rightMenuPannel;

  private UikitBaseTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBackBtn, @NonNull RelativeLayout actionBar,
      @NonNull TextView actionBarSubTitle, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout actionBarView, @NonNull View bottomLine,
      @NonNull LinearLayout leftMenuPannel, @NonNull LinearLayout rightMenuPannel) {
    this.rootView = rootView;
    this.actionBackBtn = actionBackBtn;
    this.actionBar = actionBar;
    this.actionBarSubTitle = actionBarSubTitle;
    this.actionBarTitle = actionBarTitle;
    this.actionBarView = actionBarView;
    this.bottomLine = bottomLine;
    this.leftMenuPannel = leftMenuPannel;
    this.rightMenuPannel = rightMenuPannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given; the addView below then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.uikit_base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitBaseTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.action_back_btn;
      ImageView actionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBackBtn == null) {
        break missingId;
      }

      // This cast sits after the first lookup: when action_back_btn is missing, the
      // NullPointerException for it is thrown even if the root is not a RelativeLayout; otherwise
      // a wrong root type throws ClassCastException here.
      RelativeLayout actionBar = (RelativeLayout) rootView;

      id = R.id.action_bar_sub_title;
      TextView actionBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSubTitle == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.action_bar_view;
      LinearLayout actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Example: with left_menu_pannel missing and right_menu_pannel present, bind breaks out here
      // and the message ends in id/left_menu_pannel.
      id = R.id.left_menu_pannel;
      LinearLayout leftMenuPannel = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuPannel == null) {
        break missingId;
      }

      id = R.id.right_menu_pannel;
      LinearLayout rightMenuPannel = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuPannel == null) {
        break missingId;
      }

      // rootView and actionBar receive the same object, cast twice.
      return new UikitBaseTitleBarBinding((RelativeLayout) rootView, actionBackBtn, actionBar,
          actionBarSubTitle, actionBarTitle, actionBarView, bottomLine, leftMenuPannel,
          rightMenuPannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
