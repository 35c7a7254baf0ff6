/*
 * Holds the views of the enter_num_fragment layout: a ConstraintLayout root with a BaseTitleBar
 * titleBar, TextViews title, countryCodeInput and continueBtn, an EditText phoneNumEdit, an
 * ImageView clearBtn and a LineDivider line. Both inflate overloads finish in bind, which looks up
 * the seven children by ID in a fixed order and stops at the first one missing. A returned
 * instance therefore has every field set, and the final fields keep pointing at the views found at
 * bind time.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;
import com.tallefen.widget.BaseTitleBar;
import com.tallefen.widget.LineDivider;

public final class EnterNumFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView countryCodeInput;

  @NonNull
  public final LineDivider line;

  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final BaseTitleBar titleBar;

  private EnterNumFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
      @NonNull TextView continueBtn, @NonNull TextView countryCodeInput, @NonNull LineDivider line,
      @NonNull EditText phoneNumEdit, @NonNull TextView title, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.continueBtn = continueBtn;
    this.countryCodeInput = countryCodeInput;
    this.line = line;
    this.phoneNumEdit = phoneNumEdit;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterNumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterNumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, but attach is false; adding happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_num_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterNumFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.clear_btn;
      // The lookup's result type follows the variable, so a view with this ID that is not an
      // ImageView throws ClassCastException at this assignment rather than yielding null.
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.country_code_input;
      TextView countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      // Order matters for the report: if both line and title are missing, the check for line fails
      // first, title is never searched, and the message names only line.
      id = R.id.line;
      LineDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_num_edit;
      EditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments follow the field declaration order; all seven lookups have succeeded by this
      // point.
      return new EnterNumFragmentBinding((ConstraintLayout) rootView, clearBtn, continueBtn,
          countryCodeInput, line, phoneNumEdit, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
