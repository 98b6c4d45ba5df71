/*
 * Gives typed access to the views of the email signup layout. inflate builds the view tree from
 * R.layout.signup_with_email and passes its root to bind. bind looks up each required child by id
 * and creates the binding only when all eight are found; otherwise it throws with the missing id's
 * resource name. getRoot returns the root so callers can use it as the screen's content view.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.realtor.usermanagement.R;

public final class SignupWithEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyHaveAccountLogin;

  @NonNull
  public final MaterialButton emailSignUpBtn;

  @NonNull
  public final CheckBox marketingEmailAlertsCheckbox;

  @NonNull
  public final TextInputEditText signUpEmailTextInputEditText;

  @NonNull
  public final TextInputLayout signUpEmailTextInputLayout;

  @NonNull
  public final TextInputEditText signUpPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout signUpPasswordTextInputLayout;

  @NonNull
  public final TextView termsUseText;

  /**
   * Private, so bind is the only way to create an instance; every field is therefore non-null.
   */
  private SignupWithEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyHaveAccountLogin, @NonNull MaterialButton emailSignUpBtn,
      @NonNull CheckBox marketingEmailAlertsCheckbox,
      @NonNull TextInputEditText signUpEmailTextInputEditText,
      @NonNull TextInputLayout signUpEmailTextInputLayout,
      @NonNull TextInputEditText signUpPasswordTextInputEditText,
      @NonNull TextInputLayout signUpPasswordTextInputLayout, @NonNull TextView termsUseText) {
    this.rootView = rootView;
    this.alreadyHaveAccountLogin = alreadyHaveAccountLogin;
    this.emailSignUpBtn = emailSignUpBtn;
    this.marketingEmailAlertsCheckbox = marketingEmailAlertsCheckbox;
    this.signUpEmailTextInputEditText = signUpEmailTextInputEditText;
    this.signUpEmailTextInputLayout = signUpEmailTextInputLayout;
    this.signUpPasswordTextInputEditText = signUpPasswordTextInputEditText;
    this.signUpPasswordTextInputLayout = signUpPasswordTextInputLayout;
    this.termsUseText = termsUseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached and attaches afterwards, because an attached inflate returns
    // the parent; bind must get the layout's own root. parent must be non-null when attachToParent
    // is true, or addView fails.
    View root = inflater.inflate(R.layout.signup_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupWithEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each lookup sets id before searching, so after a break, id holds the first id that was not
    // found.
    missingId: {
      id = R.id.already_have_account_login;
      TextView alreadyHaveAccountLogin = rootView.findViewById(id);
      if (alreadyHaveAccountLogin == null) {
        break missingId;
      }

      id = R.id.email_sign_up_btn;
      MaterialButton emailSignUpBtn = rootView.findViewById(id);
      if (emailSignUpBtn == null) {
        break missingId;
      }

      id = R.id.marketing_email_alerts_checkbox;
      CheckBox marketingEmailAlertsCheckbox = rootView.findViewById(id);
      if (marketingEmailAlertsCheckbox == null) {
        break missingId;
      }

      id = R.id.sign_up_email_text_input_edit_text;
      TextInputEditText signUpEmailTextInputEditText = rootView.findViewById(id);
      if (signUpEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_email_text_input_layout;
      TextInputLayout signUpEmailTextInputLayout = rootView.findViewById(id);
      if (signUpEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_password_text_input_edit_text;
      TextInputEditText signUpPasswordTextInputEditText = rootView.findViewById(id);
      if (signUpPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_password_text_input_layout;
      TextInputLayout signUpPasswordTextInputLayout = rootView.findViewById(id);
      if (signUpPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.terms_use_text;
      TextView termsUseText = rootView.findViewById(id);
      if (termsUseText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SignupWithEmailBinding((RelativeLayout) rootView, alreadyHaveAccountLogin,
          emailSignUpBtn, marketingEmailAlertsCheckbox, signUpEmailTextInputEditText,
          signUpEmailTextInputLayout, signUpPasswordTextInputEditText,
          signUpPasswordTextInputLayout, termsUseText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
