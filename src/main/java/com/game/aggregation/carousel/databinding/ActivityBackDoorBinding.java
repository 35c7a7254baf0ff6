/*
 * Binds the activity_back_door layout to typed fields for three RadioButtons, a RadioGroup and two
 * TextViews, all required. inflate builds the tree and hands the root to bind, which looks up each
 * child by id in a fixed order and returns an instance holding them with the ConstraintLayout
 * root. A missing view makes bind throw a NullPointerException that names the first absent id.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class ActivityBackDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton evPre;

  @NonNull
  public final RadioButton evProd;

  @NonNull
  public final RadioButton evTest;

  @NonNull
  public final RadioGroup evrg;

  @NonNull
  public final TextView tvForceTokenUpdate;

  @NonNull
  public final TextView tvLogSwitch;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityBackDoorBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton evPre,
      @NonNull RadioButton evProd, @NonNull RadioButton evTest, @NonNull RadioGroup evrg,
      @NonNull TextView tvForceTokenUpdate, @NonNull TextView tvLogSwitch) {
    this.rootView = rootView;
    this.evPre = evPre;
    this.evProd = evProd;
    this.evTest = evTest;
    this.evrg = evrg;
    this.tvForceTokenUpdate = tvForceTokenUpdate;
    this.tvLogSwitch = tvLogSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added by hand afterwards so that bind receives
    // the layout root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_back_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackDoorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.ev_pre;
      RadioButton evPre = ViewBindings.findChildViewById(rootView, id);
      if (evPre == null) {
        break missingId;
      }

      id = R.id.ev_prod;
      RadioButton evProd = ViewBindings.findChildViewById(rootView, id);
      if (evProd == null) {
        break missingId;
      }

      id = R.id.ev_test;
      RadioButton evTest = ViewBindings.findChildViewById(rootView, id);
      if (evTest == null) {
        break missingId;
      }

      id = R.id.evrg;
      RadioGroup evrg = ViewBindings.findChildViewById(rootView, id);
      if (evrg == null) {
        break missingId;
      }

      id = R.id.tv_force_token_update;
      TextView tvForceTokenUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvForceTokenUpdate == null) {
        break missingId;
      }

      id = R.id.tv_log_switch;
      TextView tvLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLogSwitch == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a different root type throws ClassCastException.
      return new ActivityBackDoorBinding((ConstraintLayout) rootView, evPre, evProd, evTest, evrg,
          tvForceTokenUpdate, tvLogSwitch);
    }
    // Only a break reaches here; the id becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
