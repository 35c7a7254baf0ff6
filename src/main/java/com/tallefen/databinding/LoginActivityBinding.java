/*
 * Holds the views of the login_activity layout, a ConstraintLayout root with fifteen ID'd
 * children: appIcon and appName, three containers named clFbLogin, clGoogleLogin and clPhoneLogin
 * with icon and text views, two LineDivider views, loginAreaTitle and skipText. Both inflate
 * overloads end in bind, the only caller of the private constructor. bind searches for the
 * children one ID at a time and throws on the first missing one, so a holder is built only when
 * all fifteen exist.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;
import com.tallefen.widget.LineDivider;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * clFbLogin is typed ConstraintLayout while the other two cl fields are LinearLayout; the view
   * under that ID must match this type or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clFbLogin;

  @NonNull
  public final LinearLayout clGoogleLogin;

  @NonNull
  public final LinearLayout clPhoneLogin;

  @NonNull
  public final LineDivider dividerLeft;

  /**
   * This field pairs with R.id.divider_roght; if the layout ID changes, the reference in bind must
   * change with it.
   */
  @NonNull
  public final LineDivider dividerRoght;

  @NonNull
  public final ImageView fbLoginIcon;

  @NonNull
  public final TextView fbLoginText;

  @NonNull
  public final TextView googleAppName;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final TextView loginAreaTitle;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView skipText;

  /**
   * Sixteen parameters, root first and then the children in field declaration order; only bind
   * calls it.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ConstraintLayout clFbLogin,
      @NonNull LinearLayout clGoogleLogin, @NonNull LinearLayout clPhoneLogin,
      @NonNull LineDivider dividerLeft, @NonNull LineDivider dividerRoght,
      @NonNull ImageView fbLoginIcon, @NonNull TextView fbLoginText,
      @NonNull TextView googleAppName, @NonNull ImageView googleIcon,
      @NonNull TextView loginAreaTitle, @NonNull ImageView phoneIcon, @NonNull TextView phoneName,
      @NonNull TextView skipText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.clFbLogin = clFbLogin;
    this.clGoogleLogin = clGoogleLogin;
    this.clPhoneLogin = clPhoneLogin;
    this.dividerLeft = dividerLeft;
    this.dividerRoght = dividerRoght;
    this.fbLoginIcon = fbLoginIcon;
    this.fbLoginText = fbLoginText;
    this.googleAppName = googleAppName;
    this.googleIcon = googleIcon;
    this.loginAreaTitle = loginAreaTitle;
    this.phoneIcon = phoneIcon;
    this.phoneName = phoneName;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's own layout attributes as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView call below, so passing true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cl_fb_login;
      ConstraintLayout clFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (clFbLogin == null) {
        break missingId;
      }

      id = R.id.cl_google_login;
      LinearLayout clGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleLogin == null) {
        break missingId;
      }

      id = R.id.cl_phone_login;
      LinearLayout clPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneLogin == null) {
        break missingId;
      }

      id = R.id.divider_left;
      LineDivider dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_roght;
      LineDivider dividerRoght = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoght == null) {
        break missingId;
      }

      id = R.id.fb_login_icon;
      ImageView fbLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginIcon == null) {
        break missingId;
      }

      id = R.id.fb_login_text;
      TextView fbLoginText = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginText == null) {
        break missingId;
      }

      id = R.id.google_app_name;
      TextView googleAppName = ViewBindings.findChildViewById(rootView, id);
      if (googleAppName == null) {
        break missingId;
      }

      id = R.id.google_icon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.login_area_title;
      TextView loginAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginAreaTitle == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      // Worked case: if only skip_text is absent, the first fourteen lookups succeed, this one
      // returns null, and the exception message ends in id/skip_text.
      id = R.id.skip_text;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every child is found, so a
      // wrong root type surfaces as ClassCastException only when all children exist.
      return new LoginActivityBinding((ConstraintLayout) rootView, appIcon, appName, clFbLogin,
          clGoogleLogin, clPhoneLogin, dividerLeft, dividerRoght, fbLoginIcon, fbLoginText,
          googleAppName, googleIcon, loginAreaTitle, phoneIcon, phoneName, skipText);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no entry in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
