/*
 * Binds the country code screen layout, a FrameLayout root holding the code list, a search bar
 * with its text field and cancel button, an index bar, a progress indicator and a search cover
 * view. inflate builds the view tree unattached and hands it to bind, which resolves the seven
 * children in a fixed order and fails on the first one absent. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;
import com.tallefen.widget.CircularProgressBar;
import com.tallefen.widget.SimpleIndexBar;

public final class AccountCountryCodesActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView countryCodeList;

  @NonNull
  public final LinearLayout countryCodeSearchBar;

  @NonNull
  public final TextView countryCodeSearchCancelBtn;

  @NonNull
  public final EditText countryCodeSearchView;

  @NonNull
  public final SimpleIndexBar indexBar;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final View searchCover;

  /**
   * The constructor is private, so every instance comes from bind after all seven lookups have
   * succeeded.
   */
  private AccountCountryCodesActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView countryCodeList, @NonNull LinearLayout countryCodeSearchBar,
      @NonNull TextView countryCodeSearchCancelBtn, @NonNull EditText countryCodeSearchView,
      @NonNull SimpleIndexBar indexBar, @NonNull CircularProgressBar progress,
      @NonNull View searchCover) {
    this.rootView = rootView;
    this.countryCodeList = countryCodeList;
    this.countryCodeSearchBar = countryCodeSearchBar;
    this.countryCodeSearchCancelBtn = countryCodeSearchCancelBtn;
    this.countryCodeSearchView = countryCodeSearchView;
    this.indexBar = indexBar;
    this.progress = progress;
    this.searchCover = searchCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryCodesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryCodesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so that the root gets layout params suited to it.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.account_country_codes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryCodesActivityBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order list, search bar, cancel button, search field, index bar,
    // progress, cover. For example, if the list and the search bar are found but the cancel button
    // is not, id is left at country_code_search_cancel_btn and the exception names that id.
    missingId: {
      id = R.id.country_code_list;
      RecyclerView countryCodeList = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeList == null) {
        break missingId;
      }

      id = R.id.country_code_search_bar;
      LinearLayout countryCodeSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearchBar == null) {
        break missingId;
      }

      id = R.id.country_code_search_cancel_btn;
      TextView countryCodeSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearchCancelBtn == null) {
        break missingId;
      }

      id = R.id.country_code_search_view;
      EditText countryCodeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSearchView == null) {
        break missingId;
      }

      id = R.id.index_bar;
      SimpleIndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_cover;
      View searchCover = ViewBindings.findChildViewById(rootView, id);
      if (searchCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AccountCountryCodesActivityBinding((FrameLayout) rootView, countryCodeList,
          countryCodeSearchBar, countryCodeSearchCancelBtn, countryCodeSearchView, indexBar,
          progress, searchCover);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
