/*
 * Gives typed access to the ldp_text_lead_form_dialog_variant layout and its nine required views
 * under a RelativeLayout root. Six of its IDs and field names are also bound by
 * LdpTextLeadFormDialogBinding: the scroll view, toolbar, phone edit text, privacy text, text-me
 * button and phone input layout. Here, though, the button is typed as a MaterialButton. inflate
 * builds the tree and passes the root to bind, which finds the views in order and hands them to
 * the private constructor.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.leadform.R;

public final class LdpTextLeadFormDialogVariantBinding implements ViewBinding {
  /**
   * The root that bind was given. bind requires it to be a RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView ldpTextLeadFormScrollview;

  @NonNull
  public final Toolbar ldpTextLeadFormToolbar;

  @NonNull
  public final TextView provideYourNumberTextView;

  @NonNull
  public final TextView srpLeadPriceTextView;

  @NonNull
  public final ImageView textLeadImageView;

  @NonNull
  public final TextInputEditText textLeadPhoneNumber;

  @NonNull
  public final TextView textLeadPrivacyPolicy;

  /**
   * The lookup for text_lead_text_me_button is assigned to a MaterialButton. A layout that uses a
   * plain Button for this ID fails in bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton textLeadTextMeButton;

  @NonNull
  public final TextInputLayout textPhoneLeadLayout;

  private LdpTextLeadFormDialogVariantBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ldpTextLeadFormScrollview, @NonNull Toolbar ldpTextLeadFormToolbar,
      @NonNull TextView provideYourNumberTextView, @NonNull TextView srpLeadPriceTextView,
      @NonNull ImageView textLeadImageView, @NonNull TextInputEditText textLeadPhoneNumber,
      @NonNull TextView textLeadPrivacyPolicy, @NonNull MaterialButton textLeadTextMeButton,
      @NonNull TextInputLayout textPhoneLeadLayout) {
    this.rootView = rootView;
    this.ldpTextLeadFormScrollview = ldpTextLeadFormScrollview;
    this.ldpTextLeadFormToolbar = ldpTextLeadFormToolbar;
    this.provideYourNumberTextView = provideYourNumberTextView;
    this.srpLeadPriceTextView = srpLeadPriceTextView;
    this.textLeadImageView = textLeadImageView;
    this.textLeadPhoneNumber = textLeadPhoneNumber;
    this.textLeadPrivacyPolicy = textLeadPrivacyPolicy;
    this.textLeadTextMeButton = textLeadTextMeButton;
    this.textPhoneLeadLayout = textPhoneLeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdpTextLeadFormDialogVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until the code that adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpTextLeadFormDialogVariantBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root. That is the view
    // bind searches and casts, whatever the caller passes for parent.
    View root = inflater.inflate(R.layout.ldp_text_lead_form_dialog_variant, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpTextLeadFormDialogVariantBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's ID for the error message.
    int id;
    // Each step stores the ID before searching, so the first failed lookup leaves id naming that
    // view and skips all later steps.
    missingId: {
      id = R.id.ldp_text_lead_form_scrollview;
      ScrollView ldpTextLeadFormScrollview = ViewBindings.findChildViewById(rootView, id);
      if (ldpTextLeadFormScrollview == null) {
        break missingId;
      }

      id = R.id.ldp_text_lead_form_toolbar;
      Toolbar ldpTextLeadFormToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ldpTextLeadFormToolbar == null) {
        break missingId;
      }

      id = R.id.provide_your_number_text_view;
      TextView provideYourNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (provideYourNumberTextView == null) {
        break missingId;
      }

      id = R.id.srp_lead_price_text_view;
      TextView srpLeadPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (srpLeadPriceTextView == null) {
        break missingId;
      }

      // Example: if the first four views exist but text_lead_image_view does not, id stays at
      // R.id.text_lead_image_view and the message ends with its resource name. The four phone and
      // button lookups after it are not checked.
      id = R.id.text_lead_image_view;
      ImageView textLeadImageView = ViewBindings.findChildViewById(rootView, id);
      if (textLeadImageView == null) {
        break missingId;
      }

      id = R.id.text_lead_phone_number;
      TextInputEditText textLeadPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLeadPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_lead_privacy_policy;
      TextView textLeadPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textLeadPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_lead_text_me_button;
      MaterialButton textLeadTextMeButton = ViewBindings.findChildViewById(rootView, id);
      if (textLeadTextMeButton == null) {
        break missingId;
      }

      id = R.id.text_phone_lead_layout;
      TextInputLayout textPhoneLeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneLeadLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every public field of the binding holds a
      // view.
      return new LdpTextLeadFormDialogVariantBinding((RelativeLayout) rootView,
          ldpTextLeadFormScrollview, ldpTextLeadFormToolbar, provideYourNumberTextView,
          srpLeadPriceTextView, textLeadImageView, textLeadPhoneNumber, textLeadPrivacyPolicy,
          textLeadTextMeButton, textPhoneLeadLayout);
    }
    // Turns the stored ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
