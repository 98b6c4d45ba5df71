/*
 * Gives typed access to the views of the one_account_all_devices layout: three buttons and two
 * text views under a LinearLayout root. inflate builds the layout, attaching it by hand only when
 * asked, then calls bind. bind finds each ID in a fixed order and stops at the first one missing,
 * throwing NullPointerException with that resource's name. The fields are final and set once in
 * the private constructor.
 */
package com.belvelix.realtor.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvelix.realtor.usermanagement.R;

public final class OneAccountAllDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueWithEmailBtn;

  @NonNull
  public final Button continueWithFacebookBtn;

  @NonNull
  public final Button continueWithGoogleBtn;

  @NonNull
  public final TextView oneAccountAllDevices;

  @NonNull
  public final TextView signUpToKeepTrackText;

  private OneAccountAllDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueWithEmailBtn, @NonNull Button continueWithFacebookBtn,
      @NonNull Button continueWithGoogleBtn, @NonNull TextView oneAccountAllDevices,
      @NonNull TextView signUpToKeepTrackText) {
    this.rootView = rootView;
    this.continueWithEmailBtn = continueWithEmailBtn;
    this.continueWithFacebookBtn = continueWithFacebookBtn;
    this.continueWithGoogleBtn = continueWithGoogleBtn;
    this.oneAccountAllDevices = oneAccountAllDevices;
    this.signUpToKeepTrackText = signUpToKeepTrackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneAccountAllDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneAccountAllDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's root; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.one_account_all_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneAccountAllDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the missing ID. For example, if the email and
    // Facebook buttons are found but continue_with_google_btn is not, the error names
    // continue_with_google_btn and the text views are never checked.
    missingId: {
      id = R.id.continue_with_email_btn;
      Button continueWithEmailBtn = rootView.findViewById(id);
      if (continueWithEmailBtn == null) {
        break missingId;
      }

      id = R.id.continue_with_facebook_btn;
      Button continueWithFacebookBtn = rootView.findViewById(id);
      if (continueWithFacebookBtn == null) {
        break missingId;
      }

      id = R.id.continue_with_google_btn;
      Button continueWithGoogleBtn = rootView.findViewById(id);
      if (continueWithGoogleBtn == null) {
        break missingId;
      }

      id = R.id.one_account_all_devices;
      TextView oneAccountAllDevices = rootView.findViewById(id);
      if (oneAccountAllDevices == null) {
        break missingId;
      }

      id = R.id.sign_up_to_keep_track_text;
      TextView signUpToKeepTrackText = rootView.findViewById(id);
      if (signUpToKeepTrackText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws ClassCastException for any
      // other root type.
      return new OneAccountAllDevicesBinding((LinearLayout) rootView, continueWithEmailBtn,
          continueWithFacebookBtn, continueWithGoogleBtn, oneAccountAllDevices,
          signUpToKeepTrackText);
    }
    // Runs only after a break. Looking up a name for an ID that has none throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
