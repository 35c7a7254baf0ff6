/*
 * Binds the country location search layout, whose FrameLayout root contains a single required
 * child, country_code_search_btn, kept as a plain View. With only one lookup, bind skips the
 * labelled block and throws directly when that child is missing.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;

public final class AccountCountryLocationSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View countryCodeSearchBtn;

  private AccountCountryLocationSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull View countryCodeSearchBtn) {
    this.rootView = rootView;
    this.countryCodeSearchBtn = countryCodeSearchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryLocationSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryLocationSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater; only the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.account_country_location_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryLocationSearchViewBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView and their descendants, so the button may
    // sit at any depth below the root, but not be the root itself.
    View countryCodeSearchBtn = ViewBindings.findChildViewById(rootView, R.id.country_code_search_btn);
    if (countryCodeSearchBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.country_code_search_btn)));
    }

    return new AccountCountryLocationSearchViewBinding((FrameLayout) rootView, countryCodeSearchBtn);
  }
}
