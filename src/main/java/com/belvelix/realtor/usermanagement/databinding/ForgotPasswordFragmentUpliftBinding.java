/*
 * Connects the forgot-password screen's layout to typed fields. inflate turns the layout resource
 * into a view tree and hands the root to bind. bind looks up each required child by id and stores
 * them in one immutable holder. The root must be a ScrollView and all six children must be
 * present; otherwise bind throws before any holder exists, so callers never receive a partly
 * filled binding. getRoot returns the same root on every call, ready to be used as a fragment or
 * activity content view.
 */
package com.belvelix.realtor.usermanagement.databinding;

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
import com.belvelix.realtor.usermanagement.R_2;

/**
 * Every public field is final and set once in the private constructor, so a holder always refers
 * to views from a single inflated tree.
 */
public final class ForgotPasswordFragmentUpliftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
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
    // With a null parent and attachToParent false, the tree is inflated detached, and its root
    // gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordFragmentUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching: the parent only supplies layout
    // params here, and the explicit addView below does the attaching. The returned root is
    // therefore always the layout's own root, never the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R_2.layout.forgot_password_fragment_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordFragmentUpliftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the first missing view in this order. For example, if email_input_layout is
    // absent, id still holds its value when control reaches the throw below, and the later views
    // are never searched.
    missingId: {
      id = R_2.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R_2.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R_2.id.forgot_password_help_text;
      TextView forgotPasswordHelpText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHelpText == null) {
        break missingId;
      }

      id = R_2.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R_2.id.send_email_button;
      Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R_2.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type ends in a
      // ClassCastException here rather than the missing-view error.
      return new ForgotPasswordFragmentUpliftBinding((ScrollView) rootView, emailEditText,
          emailInputLayout, forgotPasswordHelpText, progressBar, sendEmailButton, toolbar);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
