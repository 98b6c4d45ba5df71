/*
 * Binds the sign_in_or_up layout, a LinearLayout root that contains a Button with ID
 * sign_in_button. The inflate overloads build the tree and route it through bind, which finds the
 * button and packages it with the root in a holder with final fields.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class SignInOrUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public static SignInOrUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInOrUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind casts. parent is still used
    // for layout parameters, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_in_or_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SignInOrUpBinding(@NonNull LinearLayout rootView, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.signInButton = signInButton;
  }

  @NonNull
  public static SignInOrUpBinding bind(@NonNull View rootView) {
    Button signInButton = ViewBindings.findChildViewById(rootView, R.id.sign_in_button);
    if (signInButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sign_in_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the view is not a LinearLayout, even though the
    // button was found.
    return new SignInOrUpBinding((LinearLayout) rootView, signInButton);
  }
}
