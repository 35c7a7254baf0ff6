/*
 * Gives typed access to the views of R.layout.feedback_layout: seven TextViews and two views typed
 * only as View, under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * resolves all nine ids in a fixed order and returns a binding only when each is present.
 * Otherwise it throws NullPointerException naming the first id it cannot find.
 */
package com.game.aggregation.carousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.aggregation.carousel.R;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvFbCopy;

  @NonNull
  public final TextView tvFbHint;

  @NonNull
  public final TextView tvFbOK;

  @NonNull
  public final TextView tvFbWa;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvWaHint;

  /**
   * Typed as plain View, so an element of any class with id view_feedback satisfies bind. Code
   * that needs a narrower type must cast it.
   */
  @NonNull
  public final View viewFeedback;

  /**
   * Like viewFeedback, this accepts any View class with id view_wa_feedback.
   */
  @NonNull
  public final View viewWaFeedback;

  /**
   * Private, so bind is the only source of instances.
   */
  private FeedbackLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFb,
      @NonNull TextView tvFbCopy, @NonNull TextView tvFbHint, @NonNull TextView tvFbOK,
      @NonNull TextView tvFbWa, @NonNull TextView tvFeedbackTitle, @NonNull TextView tvWaHint,
      @NonNull View viewFeedback, @NonNull View viewWaFeedback) {
    this.rootView = rootView;
    this.tvFb = tvFb;
    this.tvFbCopy = tvFbCopy;
    this.tvFbHint = tvFbHint;
    this.tvFbOK = tvFbOK;
    this.tvFbWa = tvFbWa;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvWaHint = tvWaHint;
    this.viewFeedback = viewFeedback;
    this.viewWaFeedback = viewWaFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout params here, and addView does the attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups, so after a break it names the view that
    // failed. For example, if tv_fb and tv_fb_copy exist but tv_fb_hint does not, the message
    // names tv_fb_hint.
    missingId: {
      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_fb_copy;
      TextView tvFbCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvFbCopy == null) {
        break missingId;
      }

      id = R.id.tv_fb_hint;
      TextView tvFbHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFbHint == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must declare this id exactly as tv_fb_OK.
      id = R.id.tv_fb_OK;
      TextView tvFbOK = ViewBindings.findChildViewById(rootView, id);
      if (tvFbOK == null) {
        break missingId;
      }

      id = R.id.tv_fb_wa;
      TextView tvFbWa = ViewBindings.findChildViewById(rootView, id);
      if (tvFbWa == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_wa_hint;
      TextView tvWaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWaHint == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      View viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_wa_feedback;
      View viewWaFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewWaFeedback == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new FeedbackLayoutBinding((ConstraintLayout) rootView, tvFb, tvFbCopy, tvFbHint,
          tvFbOK, tvFbWa, tvFeedbackTitle, tvWaHint, viewFeedback, viewWaFeedback);
    }
    // getResourceName turns the failing int id into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
