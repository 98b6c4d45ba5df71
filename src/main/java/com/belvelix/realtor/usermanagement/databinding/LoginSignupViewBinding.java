/*
 * Gives typed access to the views of the login_signup_view layout. inflate builds the layout,
 * attaching it by hand only when asked, then hands it to bind. bind looks up each required ID in a
 * fixed order and wraps the four nested containers by calling their own bind methods. The first ID
 * it cannot find stops the lookup and throws NullPointerException naming that resource. All fields
 * are final and set once in the private constructor.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.usermanagement.R;

public final class LoginSignupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds a nested binding rather than a raw view, so every required view inside that container
   * must also exist, or binding fails there.
   */
  @NonNull
  public final SignupWithEmailBinding continueWithEmailContainer;

  @NonNull
  public final LoginWithEmailBinding loginEmailContainer;

  /**
   * The same object as rootView: bind casts the root itself instead of looking up an ID.
   */
  @NonNull
  public final RelativeLayout loginSignUpContainer;

  @NonNull
  public final OneAccountAllDevicesBinding oneAccountAllDevicesContainer;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ResetPasswordViewBinding resetPasswordContainer;

  @NonNull
  public final Toolbar topToolbar;

  private LoginSignupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull SignupWithEmailBinding continueWithEmailContainer,
      @NonNull LoginWithEmailBinding loginEmailContainer,
      @NonNull RelativeLayout loginSignUpContainer,
      @NonNull OneAccountAllDevicesBinding oneAccountAllDevicesContainer,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ResetPasswordViewBinding resetPasswordContainer, @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.continueWithEmailContainer = continueWithEmailContainer;
    this.loginEmailContainer = loginEmailContainer;
    this.loginSignUpContainer = loginSignUpContainer;
    this.oneAccountAllDevicesContainer = oneAccountAllDevicesContainer;
    this.progressBar = progressBar;
    this.resetPasswordContainer = resetPasswordContainer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSignupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, because
    // LayoutInflater only builds them against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSignupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root, not the parent; attaching happens on
    // the next lines instead. If attachToParent is true but parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.login_signup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSignupViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of this labeled block with id still holding the ID just tried,
    // and the code after the block turns that ID into the error. For example, if appbar_layout is
    // found but continue_with_email_container is not, the message names
    // continue_with_email_container.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.continue_with_email_container;
      View continueWithEmailContainer = rootView.findViewById(id);
      if (continueWithEmailContainer == null) {
        break missingId;
      }
      // The nested bind runs before the later IDs are checked, so a view missing inside this
      // container is reported before a later top-level view.
      SignupWithEmailBinding binding_continueWithEmailContainer = SignupWithEmailBinding.bind(continueWithEmailContainer);

      id = R.id.login_email_container;
      View loginEmailContainer = rootView.findViewById(id);
      if (loginEmailContainer == null) {
        break missingId;
      }
      LoginWithEmailBinding binding_loginEmailContainer = LoginWithEmailBinding.bind(loginEmailContainer);

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here rather
      // than the missing-ID exception.
      RelativeLayout loginSignUpContainer = (RelativeLayout) rootView;

      id = R.id.one_account_all_devices_container;
      View oneAccountAllDevicesContainer = rootView.findViewById(id);
      if (oneAccountAllDevicesContainer == null) {
        break missingId;
      }
      OneAccountAllDevicesBinding binding_oneAccountAllDevicesContainer = OneAccountAllDevicesBinding.bind(oneAccountAllDevicesContainer);

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_password_container;
      View resetPasswordContainer = rootView.findViewById(id);
      if (resetPasswordContainer == null) {
        break missingId;
      }
      ResetPasswordViewBinding binding_resetPasswordContainer = ResetPasswordViewBinding.bind(resetPasswordContainer);

      id = R.id.top_toolbar;
      Toolbar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no field of the new binding is null.
      return new LoginSignupViewBinding((RelativeLayout) rootView, appbarLayout,
          binding_continueWithEmailContainer, binding_loginEmailContainer, loginSignUpContainer,
          binding_oneAccountAllDevicesContainer, progressBar, binding_resetPasswordContainer,
          topToolbar);
    }
    // Converts the failing numeric ID into its resource name. getResourceName throws
    // Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
