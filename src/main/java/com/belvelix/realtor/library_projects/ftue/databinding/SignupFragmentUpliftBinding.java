/*
 * Gives typed access to the views of the signup_fragment_uplift layout, so callers can use fields
 * instead of looking views up by id. There are two ways to get an instance: inflate, which builds
 * the layout and can attach it to a parent, or bind, which works on a root that is already
 * inflated. Both ways end in bind, which is the only caller of the private constructor. bind looks
 * up each required view in a fixed order and throws on the first one that is missing. The
 * social_login child is wrapped in its own SocialLoginBinding rather than held as a plain view.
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

public final class SignupFragmentUpliftBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which satisfies the ViewBinding contract; bind casts the
   * inflated root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alreadyHaveAccount;

  @NonNull
  public final ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView loginLink;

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
  public final Button signUpButton;

  /**
   * This field is a nested binding, not a View. Its getRoot is the social_login view, and the
   * sign-on views inside it are reached through its own fields.
   */
  @NonNull
  public final SocialLoginBinding socialLogin;

  @NonNull
  public final TextView termsOfUseLink;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned non-null.
   * That is what lets every field be marked NonNull.
   */
  private SignupFragmentUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alreadyHaveAccount,
      @NonNull ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard,
      @NonNull TextInputEditText emailEditText, @NonNull TextView emailHint,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextView loginLink,
      @NonNull TextInputEditText passwordEditText, @NonNull TextView passwordHint,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextView privacyNoticeLink,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull NestedScrollView scrollView, @NonNull Button signUpButton,
      @NonNull SocialLoginBinding socialLogin, @NonNull TextView termsOfUseLink,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.claimHomeParitySummaryCard = claimHomeParitySummaryCard;
    this.emailEditText = emailEditText;
    this.emailHint = emailHint;
    this.emailInputLayout = emailInputLayout;
    this.loginLink = loginLink;
    this.passwordEditText = passwordEditText;
    this.passwordHint = passwordHint;
    this.passwordInputLayout = passwordInputLayout;
    this.privacyNoticeLink = privacyNoticeLink;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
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
  public static SignupFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching. Passing the parent still lets the root take layout
    // params from it, and false makes inflate return the layout's own root instead of the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.signup_fragment_uplift, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFragmentUpliftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both
      // email_edit_text and toolbar are absent, the exception names email_edit_text because it is
      // checked first.
      id = R.id.already_have_account;
      LinearLayout alreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.claim_home_parity_summary_card;
      ClaimHomeParityPropertySummaryCardContainer claimHomeParitySummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (claimHomeParitySummaryCard == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_hint;
      TextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.login_link;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_hint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy_notice_link;
      TextView privacyNoticeLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeLink == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.social_login;
      // The included layout is fetched as a plain View because it is handed straight to the nested
      // binding rather than stored.
      View socialLogin = ViewBindings.findChildViewById(rootView, id);
      if (socialLogin == null) {
        break missingId;
      }
      // The nested bind checks the social_login children itself. If one of them is missing, it
      // throws with that inner id before terms_of_use_link and toolbar are ever checked here.
      SocialLoginBinding binding_socialLogin = SocialLoginBinding.bind(socialLogin);

      id = R.id.terms_of_use_link;
      TextView termsOfUseLink = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even though every child was found.
      return new SignupFragmentUpliftBinding((ConstraintLayout) rootView, alreadyHaveAccount,
          claimHomeParitySummaryCard, emailEditText, emailHint, emailInputLayout, loginLink,
          passwordEditText, passwordHint, passwordInputLayout, privacyNoticeLink, progressBar,
          rlContainer, scrollView, signUpButton, binding_socialLogin, termsOfUseLink, toolbar);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    // getResourceName turns it into the package:id/entry form, so a missing toolbar gives a
    // message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
