/*
 * Binds the sign-in/sign-up prompt bottom sheet: a LinearLayout root with email, Facebook and
 * Google continue buttons plus a title and a body text. The inflate overloads produce a standalone
 * root, attach it to parent only on request, and hand it to bind. bind looks up five children by
 * R_2 id in field order and throws a NullPointerException naming the first missing one.
 * hiddenPopupView is not looked up but is the root itself, so it and getRoot return the same
 * LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.usermanagement.R_2;

public final class SignInSignUpPromptBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueWithEmailBtn;

  @NonNull
  public final Button continueWithFacebookBtn;

  @NonNull
  public final Button continueWithGoogleBtn;

  @NonNull
  public final LinearLayout hiddenPopupView;

  @NonNull
  public final TextView promptBody;

  @NonNull
  public final TextView promptTitle;

  private SignInSignUpPromptBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueWithEmailBtn, @NonNull Button continueWithFacebookBtn,
      @NonNull Button continueWithGoogleBtn, @NonNull LinearLayout hiddenPopupView,
      @NonNull TextView promptBody, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.continueWithEmailBtn = continueWithEmailBtn;
    this.continueWithFacebookBtn = continueWithFacebookBtn;
    this.continueWithGoogleBtn = continueWithGoogleBtn;
    this.hiddenPopupView = hiddenPopupView;
    this.promptBody = promptBody;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInSignUpPromptBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInSignUpPromptBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater sizes the root from parent's
    // layout params without adding it; addView below does the attaching, which requires parent
    // when attachToParent is true.
    View root = inflater.inflate(R_2.layout.sign_in_sign_up_prompt_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInSignUpPromptBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R_2.id.continue_with_email_btn;
      Button continueWithEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmailBtn == null) {
        break missingId;
      }

      id = R_2.id.continue_with_facebook_btn;
      Button continueWithFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebookBtn == null) {
        break missingId;
      }

      id = R_2.id.continue_with_google_btn;
      Button continueWithGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogleBtn == null) {
        break missingId;
      }

      // This is the root object cast to LinearLayout. Because it sits between the button lookups
      // and the text lookups, a root of another type throws ClassCastException only after the
      // three buttons were found.
      LinearLayout hiddenPopupView = (LinearLayout) rootView;

      id = R_2.id.prompt_body;
      TextView promptBody = ViewBindings.findChildViewById(rootView, id);
      if (promptBody == null) {
        break missingId;
      }

      id = R_2.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      return new SignInSignUpPromptBottomSheetBinding((LinearLayout) rootView,
          continueWithEmailBtn, continueWithFacebookBtn, continueWithGoogleBtn, hiddenPopupView,
          promptBody, promptTitle);
    }
    // Reached only through a break, with id set to the failing lookup; for example, a missing
    // prompt_title gives a message ending in that id's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
