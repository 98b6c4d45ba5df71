/*
 * Gives typed access to the views of the welcome_fragment_uplift layout. There are two ways to get
 * an instance: inflate, which builds the layout and can attach it to a parent, or bind on a root
 * that is already inflated. Both ways end in bind, the only caller of the private constructor.
 * bind looks up fourteen child views in a fixed order and throws on the first one that is missing.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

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

import com.belvelix.realtor.library_projects.ftue.R;

public final class WelcomeFragmentUpliftBinding implements ViewBinding {
  /**
   * Reached only through getRoot, as the ViewBinding contract requires; bind casts the inflated
   * root to this type.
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

  /**
   * These three sign-on views are plain TextViews looked up one by one in this layout. They are
   * not grouped in a nested SocialLoginBinding as on the signup screen.
   */
  @NonNull
  public final TextView tvContinueWithEmail;

  @NonNull
  public final TextView tvFacebookSignOn;

  @NonNull
  public final TextView tvGoogleSignOn;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so every field can
   * be marked NonNull.
   */
  private WelcomeFragmentUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alreadyHaveAccount, @NonNull Guideline endGuideline,
      @NonNull ImageView illustration, @NonNull TextView loginLink, @NonNull TextView message,
      @NonNull RelativeLayout rlContainer, @NonNull NestedScrollView scrollView,
      @NonNull Guideline startGuideline, @NonNull TextView termsAndPrivacy, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvContinueWithEmail,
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
  public static WelcomeFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached. The caller has to add
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, while the
    // parent argument still supplies the root's layout params.
    View root = inflater.inflate(R.layout.welcome_fragment_uplift, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentUpliftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow a fixed order, so the first missing id in that order is the one
      // reported. For example, if both message and title are absent, only message is named because
      // it is checked earlier.
      id = R.id.already_have_account;
      LinearLayout alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.login_link;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      // Guidelines are checked like visible views, so a layout that drops either guideline fails
      // to bind.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy;
      TextView termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_continue_with_email;
      TextView tvContinueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWithEmail == null) {
        break missingId;
      }

      id = R.id.tv_facebook_sign_on;
      TextView tvFacebookSignOn = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookSignOn == null) {
        break missingId;
      }

      id = R.id.tv_google_sign_on;
      TextView tvGoogleSignOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSignOn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here
      // even when every child was found.
      return new WelcomeFragmentUpliftBinding((ConstraintLayout) rootView, alreadyHaveAccount,
          endGuideline, illustration, loginLink, message, rlContainer, scrollView, startGuideline,
          termsAndPrivacy, title, toolbar, tvContinueWithEmail, tvFacebookSignOn, tvGoogleSignOn);
    }
    // id keeps the value whose lookup returned null, so a missing tv_google_sign_on gives a
    // message ending in ":id/tv_google_sign_on".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
