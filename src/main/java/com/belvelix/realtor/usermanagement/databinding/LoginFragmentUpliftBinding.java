/*
 * Binds the login screen's layout to sixteen typed child references under a ConstraintLayout root.
 * The children cover the credential fields, links and buttons, a progress bar, a toolbar, a
 * property summary card and an included social-login section. inflate builds the tree and passes
 * it to bind. bind looks the children up in a fixed order and stops at the first absent one,
 * throwing a NullPointerException with its resource name, so a returned holder always has every
 * field set. The social-login child is not kept as a plain view; it is wrapped through
 * SocialLoginBinding.bind, so callers receive a nested binding for that section.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.container.ClaimHomeParityPropertySummaryCardContainer;
import com.belvelix.realtor.usermanagement.R_2;

public final class LoginFragmentUpliftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom container type that bind requires like any other child, so removing it from the
   * layout makes every bind of this screen throw.
   */
  @NonNull
  public final ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * This NestedScrollView is a child found by id, not the root; getRoot returns the enclosing
   * ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signUpLink;

  /**
   * Holds a nested binding rather than a View. It is produced by SocialLoginBinding.bind from the
   * view found under the social_login id.
   */
  @NonNull
  public final SocialLoginBinding socialLogin;

  @NonNull
  public final TextView termsAndPrivacy;

  @NonNull
  public final Toolbar toolbar;

  private LoginFragmentUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard,
      @NonNull TextInputEditText emailEditText, @NonNull TextView emailHint,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextView forgotPasswordLink,
      @NonNull Button loginButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextView passwordHint, @NonNull TextInputLayout passwordInputLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView signUpLink,
      @NonNull SocialLoginBinding socialLogin, @NonNull TextView termsAndPrivacy,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.claimHomeParitySummaryCard = claimHomeParitySummaryCard;
    this.emailEditText = emailEditText;
    this.emailHint = emailHint;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordLink = forgotPasswordLink;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordHint = passwordHint;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.signUpLink = signUpLink;
    this.socialLogin = socialLogin;
    this.termsAndPrivacy = termsAndPrivacy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching is done only by the addView below; a true
    // attachToParent requires a non-null parent, or addView fails.
    View root = inflater.inflate(R_2.layout.login_fragment_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUpliftBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, and each sets id first, so the
    // exception names the earliest missing view. For example, if both password_hint and toolbar
    // are missing, the break after password_hint fires first, the message names password_hint, and
    // toolbar is never searched.
    missingId: {
      id = R_2.id.claim_home_parity_summary_card;
      ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (claimHomeParitySummaryCard == null) {
        break missingId;
      }

      id = R_2.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R_2.id.email_hint;
      TextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R_2.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R_2.id.forgot_password_link;
      TextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R_2.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R_2.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R_2.id.password_hint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R_2.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R_2.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R_2.id.sign_up_link;
      TextView signUpLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      id = R_2.id.social_login;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to SocialLoginBinding.bind, whose result is what the holder keeps.
      View socialLogin = ViewBindings.findChildViewById(rootView, id);
      if (socialLogin == null) {
        break missingId;
      }
      // This call runs before the terms_and_privacy and toolbar lookups, so anything it throws
      // surfaces ahead of a missing-view error for either of those.
      SocialLoginBinding binding_socialLogin = SocialLoginBinding.bind(socialLogin);

      id = R_2.id.terms_and_privacy;
      TextView termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R_2.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with ClassCastException after all children were found.
      return new LoginFragmentUpliftBinding((ConstraintLayout) rootView, claimHomeParitySummaryCard,
          emailEditText, emailHint, emailInputLayout, forgotPasswordLink, loginButton,
          passwordEditText, passwordHint, passwordInputLayout, progressBar, rlContainer, scrollView,
          signUpLink, binding_socialLogin, termsAndPrivacy, toolbar);
    }
    // Reached only by a break. The stored id becomes a resource name such as the one of the first
    // absent child, giving a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
