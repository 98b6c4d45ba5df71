/*
 * Gives typed access to the social_login layout: a label, two sign-on text views and two
 * guidelines. It can be used on its own through inflate, or by calling bind on a view that already
 * sits inside a larger layout, as SignupFragmentUpliftBinding.bind does. bind checks the five ids
 * in a fixed order and throws on the first one that is missing, naming it.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.library_projects.ftue.R;

public final class SocialLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueWith;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView facebookSignOnButton;

  @NonNull
  public final TextView googleSignOnButton;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Only bind calls this constructor, after all five lookups have succeeded, so no field is ever
   * null.
   */
  private SocialLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView continueWith,
      @NonNull Guideline endGuideline, @NonNull TextView facebookSignOnButton,
      @NonNull TextView googleSignOnButton, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.continueWith = continueWith;
    this.endGuideline = endGuideline;
    this.facebookSignOnButton = facebookSignOnButton;
    this.googleSignOnButton = googleSignOnButton;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, not the parent, while the parent still supplies
    // layout params. addView below does the attaching, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both guidelines are absent,
      // end_guideline is named because it comes before start_guideline.
      id = R.id.continue_with;
      TextView continueWith = ViewBindings.findChildViewById(rootView, id);
      if (continueWith == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Guidelines are required like any other view, so a variant of the layout without them fails
      // to bind even though every text view is present.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.facebook_sign_on_button;
      TextView facebookSignOnButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignOnButton == null) {
        break missingId;
      }

      id = R.id.google_sign_on_button;
      TextView googleSignOnButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignOnButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // When this is called from SignupFragmentUpliftBinding, the social_login view passed in must
      // itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new SocialLoginBinding((ConstraintLayout) rootView, continueWith, endGuideline,
          facebookSignOnButton, googleSignOnButton, startGuideline);
    }
    // id holds the id whose lookup failed, and getResourceName gives its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
