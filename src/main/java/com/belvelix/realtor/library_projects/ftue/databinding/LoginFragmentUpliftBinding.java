/*
 * Holds typed references to the views of the login screen: email and password fields with their
 * layouts and hints, the login button, a progress bar, several text links, a property summary
 * card, layout containers and a toolbar. inflate passes the inflated root to bind, which checks
 * all eighteen child references in a fixed order and throws on the first one missing. The social
 * login section is not kept as a plain view. bind wraps it in its own SocialLoginBinding, so
 * callers reach its children through that nested holder.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.belvelix.realtor.library_projects.ftue.R;

public final class LoginFragmentUpliftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView privacyNoticeLink;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signUpLink;

  @NonNull
  public final LinearLayout signUpLinkContainer;

  @NonNull
  public final SocialLoginBinding socialLogin;

  @NonNull
  public final TextView termsOfUseLink;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only through bind, which has already made sure each reference was
   * found.
   */
  private LoginFragmentUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard,
      @NonNull TextInputEditText emailEditText, @NonNull TextView emailHint,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextView forgotPasswordLink,
      @NonNull Button loginButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextView passwordHint, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView privacyNoticeLink, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextView signUpLink, @NonNull LinearLayout signUpLinkContainer,
      @NonNull SocialLoginBinding socialLogin, @NonNull TextView termsOfUseLink,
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
    this.privacyNoticeLink = privacyNoticeLink;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.signUpLink = signUpLink;
    this.signUpLinkContainer = signUpLinkContainer;
    this.socialLogin = socialLogin;
    this.termsOfUseLink = termsOfUseLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params.
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.login_fragment_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUpliftBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the first missing view. With the
    // check order below, a layout lacking both password_hint and toolbar reports password_hint
    // only.
    missingId: {
      id = R.id.claim_home_parity_summary_card;
      ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard =
          (ClaimHomeParityPropertySummaryCardContainer) ViewBindings.findChildViewById(rootView, id);
      if (claimHomeParitySummaryCard == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_hint;
      TextView emailHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      TextView forgotPasswordLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_hint;
      TextView passwordHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy_notice_link;
      TextView privacyNoticeLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeLink == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_link;
      TextView signUpLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpLink == null) {
        break missingId;
      }

      id = R.id.sign_up_link_container;
      LinearLayout signUpLinkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signUpLinkContainer == null) {
        break missingId;
      }

      id = R.id.social_login;
      // Fetched as a plain View without a cast, because it serves only as the root handed to the
      // nested holder's bind.
      View socialLogin = ViewBindings.findChildViewById(rootView, id);
      if (socialLogin == null) {
        break missingId;
      }
      // The nested bind runs before terms_of_use_link and toolbar are checked. If it throws, that
      // exception leaves this method directly instead of through the missing-ID message below.
      SocialLoginBinding binding_socialLogin = SocialLoginBinding.bind(socialLogin);

      id = R.id.terms_of_use_link;
      TextView termsOfUseLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields. The constructor itself only
      // stores them without checking.
      return new LoginFragmentUpliftBinding((ConstraintLayout) rootView,
          claimHomeParitySummaryCard, emailEditText, emailHint, emailInputLayout, forgotPasswordLink,
          loginButton, passwordEditText, passwordHint, passwordInputLayout, privacyNoticeLink,
          progressBar, rlContainer, scrollView, signUpLink, signUpLinkContainer,
          binding_socialLogin, termsOfUseLink, toolbar);
    }
    // Reached only through a break, so id is the missing view's ID, and getResourceName gives it
    // in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
