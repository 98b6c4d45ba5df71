/*
 * Binds the account header layout, a LinearLayout root, to seven typed child views. These are
 * sign-in, log-out and sign-up controls, pre-login header and description text, a user email text
 * and a welcome-title container. Callers either use an inflate overload or hand an existing view
 * to bind. Both paths end in bind, which needs all seven ids to be present and throws otherwise.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class AccountHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountLogOutButton;

  @NonNull
  public final TextView accountPreLoginDescription;

  @NonNull
  public final TextView accountPreLoginHeader;

  @NonNull
  public final Button accountSignIn;

  @NonNull
  public final TextView accountUserEmail;

  @NonNull
  public final LinearLayout accountWelcomeTitle;

  @NonNull
  public final LinearLayout signUpButton;

  private AccountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button accountLogOutButton, @NonNull TextView accountPreLoginDescription,
      @NonNull TextView accountPreLoginHeader, @NonNull Button accountSignIn,
      @NonNull TextView accountUserEmail, @NonNull LinearLayout accountWelcomeTitle,
      @NonNull LinearLayout signUpButton) {
    this.rootView = rootView;
    this.accountLogOutButton = accountLogOutButton;
    this.accountPreLoginDescription = accountPreLoginDescription;
    this.accountPreLoginHeader = accountPreLoginHeader;
    this.accountSignIn = accountSignIn;
    this.accountUserEmail = accountUserEmail;
    this.accountWelcomeTitle = accountWelcomeTitle;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, so bind always
    // receives the inflated root itself. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break carries the id of the first of the seven
      // views that is absent, and later views are not searched.
      id = R.id.account_log_out_button;
      Button accountLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogOutButton == null) {
        break missingId;
      }

      id = R.id.account_pre_login_description;
      TextView accountPreLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountPreLoginDescription == null) {
        break missingId;
      }

      id = R.id.account_pre_login_header;
      TextView accountPreLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountPreLoginHeader == null) {
        break missingId;
      }

      id = R.id.account_sign_in;
      Button accountSignIn = ViewBindings.findChildViewById(rootView, id);
      if (accountSignIn == null) {
        break missingId;
      }

      id = R.id.account_user_email;
      TextView accountUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountUserEmail == null) {
        break missingId;
      }

      id = R.id.account_welcome_title;
      LinearLayout accountWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      LinearLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new AccountHeaderBinding((LinearLayout) rootView, accountLogOutButton,
          accountPreLoginDescription, accountPreLoginHeader, accountSignIn, accountUserEmail,
          accountWelcomeTitle, signUpButton);
    }
    // getResourceName maps the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
