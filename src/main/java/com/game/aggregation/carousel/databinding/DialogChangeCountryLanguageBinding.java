/*
 * Gives typed access to the views of R.layout.dialog_change_country_language: two EditText fields
 * and two LinearLayout containers. inflate builds the tree and passes it to bind. bind resolves
 * et_country, et_language, ll_change_country and ll_change_language in that order. It returns a
 * binding rooted at the ConstraintLayout, or throws NullPointerException naming the first id it
 * cannot find.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class DialogChangeCountryLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etLanguage;

  @NonNull
  public final LinearLayout llChangeCountry;

  @NonNull
  public final LinearLayout llChangeLanguage;

  /**
   * Private, so bind is the only source of instances, and all four fields are non-null once one
   * exists.
   */
  private DialogChangeCountryLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCountry, @NonNull EditText etLanguage,
      @NonNull LinearLayout llChangeCountry, @NonNull LinearLayout llChangeLanguage) {
    this.rootView = rootView;
    this.etCountry = etCountry;
    this.etLanguage = etLanguage;
    this.llChangeCountry = llChangeCountry;
    this.llChangeLanguage = llChangeLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCountryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCountryLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent is used only for layout params, and addView does the attaching. attachToParent
    // may be true only when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_change_country_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCountryLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if et_country exists but et_language does not, the message names et_language.
    missingId: {
      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_language;
      EditText etLanguage = ViewBindings.findChildViewById(rootView, id);
      if (etLanguage == null) {
        break missingId;
      }

      id = R.id.ll_change_country;
      LinearLayout llChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCountry == null) {
        break missingId;
      }

      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogChangeCountryLanguageBinding((ConstraintLayout) rootView, etCountry,
          etLanguage, llChangeCountry, llChangeLanguage);
    }
    // getResourceName converts the int id into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
