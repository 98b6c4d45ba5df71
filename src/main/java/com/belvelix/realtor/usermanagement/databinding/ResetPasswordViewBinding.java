/*
 * Gives typed access to the views of the reset_password_view layout: an email input layout with
 * its edit text, two help texts and a send button. inflate builds the layout, optionally attaches
 * it by hand, and calls bind. bind checks each ID in a fixed order and throws NullPointerException
 * naming the first one missing. The fields are final and set once in the private constructor.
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

public final class ResetPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText resetEmailTextInputEditText;

  @NonNull
  public final TextInputLayout resetEmailTextInputLayout;

  @NonNull
  public final TextView resetPasswordHelpText;

  /**
   * A separate required view from resetPasswordHelpText with its own ID; bind fails if either one
   * is absent.
   */
  @NonNull
  public final TextView resetPasswordHelpTextSubscriberUser;

  @NonNull
  public final MaterialButton sendBtn;

  private ResetPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText resetEmailTextInputEditText,
      @NonNull TextInputLayout resetEmailTextInputLayout,
      @NonNull TextView resetPasswordHelpText,
      @NonNull TextView resetPasswordHelpTextSubscriberUser, @NonNull MaterialButton sendBtn) {
    this.rootView = rootView;
    this.resetEmailTextInputEditText = resetEmailTextInputEditText;
    this.resetEmailTextInputLayout = resetEmailTextInputLayout;
    this.resetPasswordHelpText = resetPasswordHelpText;
    this.resetPasswordHelpTextSubscriberUser = resetPasswordHelpTextSubscriberUser;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching happens next. A null
    // parent with attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.reset_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out with id holding its ID. For example, if the email views and
    // resetPasswordHelpText are found but reset_password_help_text_subscriber_user is not, the
    // error names that ID and send_btn is never checked.
    missingId: {
      id = R.id.reset_email_text_input_edit_text;
      TextInputEditText resetEmailTextInputEditText = rootView.findViewById(id);
      if (resetEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.reset_email_text_input_layout;
      TextInputLayout resetEmailTextInputLayout = rootView.findViewById(id);
      if (resetEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.reset_password_help_text;
      TextView resetPasswordHelpText = rootView.findViewById(id);
      if (resetPasswordHelpText == null) {
        break missingId;
      }

      id = R.id.reset_password_help_text_subscriber_user;
      TextView resetPasswordHelpTextSubscriberUser = rootView.findViewById(id);
      if (resetPasswordHelpTextSubscriberUser == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MaterialButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // Unchecked cast of the root: any type other than RelativeLayout throws ClassCastException
      // here.
      return new ResetPasswordViewBinding((RelativeLayout) rootView, resetEmailTextInputEditText,
          resetEmailTextInputLayout, resetPasswordHelpText, resetPasswordHelpTextSubscriberUser,
          sendBtn);
    }
    // Reached only by a break, so id holds the missing required ID. getResourceName throws
    // Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
