/*
 * Holds typed references to the six child views of the account_header_v1 layout, whose root is
 * taken to be a LinearLayout. The one-argument inflate passes a null parent and no attaching to
 * the three-argument form, which inflates the layout, adds it to the parent only on request and
 * then calls bind. bind looks up each child by ID and returns a holder only when all six exist;
 * otherwise it throws NullPointerException naming the first missing ID.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class AccountHeaderV1Binding {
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
  public final Button signUpButton;

  /**
   * Private, so instances come only from bind after every view has been found, which is what backs
   * the NonNull fields.
   */
  private AccountHeaderV1Binding(@NonNull LinearLayout rootView,
      @NonNull Button accountLogOutButton, @NonNull TextView accountPreLoginDescription,
      @NonNull TextView accountPreLoginHeader, @NonNull Button accountSignIn,
      @NonNull TextView accountUserEmail, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.accountLogOutButton = accountLogOutButton;
    this.accountPreLoginDescription = accountPreLoginDescription;
    this.accountPreLoginHeader = accountPreLoginHeader;
    this.accountSignIn = accountSignIn;
    this.accountUserEmail = accountUserEmail;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderV1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false returns the layout root rather than the parent
    // while still letting parent supply layout params; the root is then added by hand, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.account_header_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent view: if accountSignIn is missing, id keeps
      // R.id.accountSignIn, the last two lookups are skipped and the message names that ID.
      id = R.id.account_log_out_button;
      Button accountLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogOutButton == null) {
        break missingId;
      }

      id = R.id.accountPreLoginDescription;
      TextView accountPreLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountPreLoginDescription == null) {
        break missingId;
      }

      id = R.id.accountPreLoginHeader;
      TextView accountPreLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountPreLoginHeader == null) {
        break missingId;
      }

      id = R.id.accountSignIn;
      Button accountSignIn = ViewBindings.findChildViewById(rootView, id);
      if (accountSignIn == null) {
        break missingId;
      }

      id = R.id.accountUserEmail;
      TextView accountUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountUserEmail == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new AccountHeaderV1Binding((LinearLayout) rootView, accountLogOutButton,
          accountPreLoginDescription, accountPreLoginHeader, accountSignIn, accountUserEmail,
          signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
