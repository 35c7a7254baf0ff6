/*
 * Binds the country location header layout, a LinearLayout root holding the countryName text and
 * the currentLocationView container. inflate creates the tree without attaching it, then bind
 * finds the two children and returns them as public final fields.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;

public final class AccountCountryLocationHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout currentLocationView;

  private AccountCountryLocationHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryName, @NonNull LinearLayout currentLocationView) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.currentLocationView = currentLocationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryLocationHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryLocationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only after inflation, so a true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.account_country_location_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryLocationHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // countryName is looked up first, so when both children are absent the exception reports
    // countryName. Reaching the constructor means neither lookup returned null.
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.currentLocationView;
      LinearLayout currentLocationView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new AccountCountryLocationHeaderViewBinding((LinearLayout) rootView, countryName,
          currentLocationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
