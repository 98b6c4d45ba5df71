/*
 * Binds the views of an inflated value-prop layout to typed public fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers can also pass bind a
 * view they inflated themselves. bind looks up each required child by id in a fixed order and
 * throws on the first one that is absent, naming its id. When all are found, it hands them to the
 * private constructor, and the binding then only holds those references. The root is cast to
 * ConstraintLayout, so the layout's root must be one.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

/**
 * Instances are created only through bind, which checks every lookup for null first, so every
 * field of a constructed binding is non-null.
 */
public final class ValuePropFragmentV2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alreadyHaveAccount;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView termsAndPrivacy;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContinueWithEmail;

  @NonNull
  public final TextView tvFacebookSignOn;

  @NonNull
  public final TextView tvGoogleSignOn;

  private ValuePropFragmentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alreadyHaveAccount, @NonNull Guideline endGuideline,
      @NonNull ImageView illustration, @NonNull TextView loginLink, @NonNull TextView message,
      @NonNull RelativeLayout rlContainer, @NonNull NestedScrollView scrollView,
      @NonNull Guideline startGuideline, @NonNull TextView termsAndPrivacy,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvContinueWithEmail,
      @NonNull TextView tvFacebookSignOn, @NonNull TextView tvGoogleSignOn) {
    this.rootView = rootView;
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.endGuideline = endGuideline;
    this.illustration = illustration;
    this.loginLink = loginLink;
    this.message = message;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.termsAndPrivacy = termsAndPrivacy;
    this.title = title;
    this.toolbar = toolbar;
    this.tvContinueWithEmail = tvContinueWithEmail;
    this.tvFacebookSignOn = tvFacebookSignOn;
    this.tvGoogleSignOn = tvGoogleSignOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValuePropFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no container to resolve its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValuePropFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because inflating with
    // attach true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R_2.layout.value_prop_fragment_v2, parent, false);
    // When attachToParent is true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValuePropFragmentV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that was not found. Only running past every check reaches the return of a new
    // binding.
    missingId: {
      id = R_2.id.already_have_account;
      // Lookups run in field order, so if several views are missing only the first in this order
      // is reported.
      LinearLayout alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccount == null) {
        break missingId;
      }

      id = R_2.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R_2.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R_2.id.login_link;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R_2.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R_2.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R_2.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R_2.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R_2.id.terms_and_privacy;
      TextView termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R_2.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R_2.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R_2.id.tv_continue_with_email;
      TextView tvContinueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWithEmail == null) {
        break missingId;
      }

      id = R_2.id.tv_facebook_sign_on;
      TextView tvFacebookSignOn = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookSignOn == null) {
        break missingId;
      }

      id = R_2.id.tv_google_sign_on;
      TextView tvGoogleSignOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSignOn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ValuePropFragmentV2Binding((ConstraintLayout) rootView, alreadyHaveAccount,
          endGuideline, illustration, loginLink, message, rlContainer, scrollView, startGuideline,
          termsAndPrivacy, title, toolbar, tvContinueWithEmail, tvFacebookSignOn, tvGoogleSignOn);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number. getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the single failure type for any missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
