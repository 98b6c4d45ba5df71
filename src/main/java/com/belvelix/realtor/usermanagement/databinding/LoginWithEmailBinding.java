/*
 * Gives typed access to the views of the login_with_email layout: two input layouts with their
 * edit texts, a log-in button and two text views. inflate builds the layout without attaching
 * during inflation, attaches it by hand if asked, and then calls bind. bind looks each ID up in a
 * fixed order and stops at the first one it cannot find, throwing NullPointerException with that
 * resource's name. The fields are final and set once in the private constructor.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.realtor.usermanagement.R;

public final class LoginWithEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton emailLogInBtn;

  /**
   * The edit text and its surrounding input layout are separate fields with separate IDs, and bind
   * requires both.
   */
  @NonNull
  public final TextInputEditText logInEmailTextInputEditText;

  @NonNull
  public final TextInputLayout logInEmailTextInputLayout;

  @NonNull
  public final TextInputEditText logInPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout logInPasswordTextInputLayout;

  @NonNull
  public final TextView noActiveAccountSignUp;

  @NonNull
  public final TextView resetPasswordLink;

  private LoginWithEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton emailLogInBtn,
      @NonNull TextInputEditText logInEmailTextInputEditText,
      @NonNull TextInputLayout logInEmailTextInputLayout,
      @NonNull TextInputEditText logInPasswordTextInputEditText,
      @NonNull TextInputLayout logInPasswordTextInputLayout,
      @NonNull TextView noActiveAccountSignUp, @NonNull TextView resetPasswordLink) {
    this.rootView = rootView;
    this.emailLogInBtn = emailLogInBtn;
    this.logInEmailTextInputEditText = logInEmailTextInputEditText;
    this.logInEmailTextInputLayout = logInEmailTextInputLayout;
    this.logInPasswordTextInputEditText = logInPasswordTextInputEditText;
    this.logInPasswordTextInputLayout = logInPasswordTextInputLayout;
    this.noActiveAccountSignUp = noActiveAccountSignUp;
    this.resetPasswordLink = resetPasswordLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML layout parameters of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root itself. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.login_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves this block with id set to the ID that failed. For example,
    // if the button and both email views are found but log_in_password_text_input_edit_text is
    // not, id holds that ID and the error names it.
    missingId: {
      id = R.id.email_log_in_btn;
      MaterialButton emailLogInBtn = rootView.findViewById(id);
      if (emailLogInBtn == null) {
        break missingId;
      }

      id = R.id.log_in_email_text_input_edit_text;
      TextInputEditText logInEmailTextInputEditText = rootView.findViewById(id);
      if (logInEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.log_in_email_text_input_layout;
      TextInputLayout logInEmailTextInputLayout = rootView.findViewById(id);
      if (logInEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.log_in_password_text_input_edit_text;
      // Views are checked strictly in this order, so when several are missing only the first one
      // is reported.
      TextInputEditText logInPasswordTextInputEditText = rootView.findViewById(id);
      if (logInPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.log_in_password_text_input_layout;
      TextInputLayout logInPasswordTextInputLayout = rootView.findViewById(id);
      if (logInPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.no_active_account_sign_up;
      TextView noActiveAccountSignUp = rootView.findViewById(id);
      if (noActiveAccountSignUp == null) {
        break missingId;
      }

      id = R.id.reset_password_link;
      TextView resetPasswordLink = rootView.findViewById(id);
      if (resetPasswordLink == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException instead
      // of the missing-ID error.
      return new LoginWithEmailBinding((RelativeLayout) rootView, emailLogInBtn,
          logInEmailTextInputEditText, logInEmailTextInputLayout, logInPasswordTextInputEditText,
          logInPasswordTextInputLayout, noActiveAccountSignUp, resetPasswordLink);
    }
    // Reached only by a break, so id always holds a required ID that was not found.
    // getResourceName throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
