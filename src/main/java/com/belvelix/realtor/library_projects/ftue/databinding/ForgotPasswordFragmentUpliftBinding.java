/*
 * Holds typed references to the views of the forgot-password layout, so callers need not look them
 * up again. Either inflate overload inflates the layout and passes its root to bind. bind can also
 * be called on a root inflated elsewhere: it finds each required child by ID and builds the
 * immutable holder. getRoot exposes the root, and all six child fields are non-null once
 * construction succeeds.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.realtor.library_projects.ftue.R;

public final class ForgotPasswordFragmentUpliftBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView forgotPasswordHelpText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendEmailButton;

  @NonNull
  public final Toolbar toolbar;

  private ForgotPasswordFragmentUpliftBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView forgotPasswordHelpText, @NonNull ProgressBar progressBar,
      @NonNull Button sendEmailButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordHelpText = forgotPasswordHelpText;
    this.progressBar = progressBar;
    this.sendEmailButton = sendEmailButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches, while passing parent still lets it
    // build layout params for the root. Attaching happens by hand below, and attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.forgot_password_fragment_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordFragmentUpliftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if email_edit_text is found but email_input_layout
    // is not, the error names email_input_layout and the later views are never checked.
    missingId: {
      id = R.id.email_edit_text;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_help_text;
      TextView forgotPasswordHelpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHelpText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_email_button;
      Button sendEmailButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ForgotPasswordFragmentUpliftBinding((ScrollView) rootView, emailEditText,
          emailInputLayout, forgotPasswordHelpText, progressBar, sendEmailButton, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
