/*
 * Gives typed access to the ldp_text_lead_form_dialog layout. Its required views are an
 * AppBarLayout, a Toolbar, a ScrollView, a LeadFormTopSection, a TextInputLayout, a
 * TextInputEditText, a Button and four TextViews under a RelativeLayout root. The inflate
 * overloads create the tree and pass its root to bind, which can also wrap a root inflated
 * elsewhere. bind resolves the eleven views in a fixed order and passes them to the private
 * constructor, and getRoot returns that same root.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.leadform.R;
import com.obdato.designsystems.ui.LeadFormTopSection;

public final class LdpTextLeadFormDialogBinding implements ViewBinding {
  /**
   * The root that bind was given. bind casts it to RelativeLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView contactForMoreInfoTextView;

  @NonNull
  public final ScrollView ldpTextLeadFormScrollview;

  @NonNull
  public final Toolbar ldpTextLeadFormToolbar;

  /**
   * Typed to the custom LeadFormTopSection view. The view with ID lead_form_top_section must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LeadFormTopSection leadFormTopSection;

  @NonNull
  public final TextView localAgentsTextView;

  @NonNull
  public final TextView mobilePhoneHint;

  @NonNull
  public final TextInputEditText textLeadPhoneNumber;

  @NonNull
  public final TextView textLeadPrivacyPolicy;

  /**
   * A plain Button here. The other dialog binding in this package declares its field for the same
   * ID as a MaterialButton, so code that uses both cannot treat the two fields as one type.
   */
  @NonNull
  public final Button textLeadTextMeButton;

  @NonNull
  public final TextInputLayout textPhoneLeadLayout;

  private LdpTextLeadFormDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView contactForMoreInfoTextView,
      @NonNull ScrollView ldpTextLeadFormScrollview, @NonNull Toolbar ldpTextLeadFormToolbar,
      @NonNull LeadFormTopSection leadFormTopSection, @NonNull TextView localAgentsTextView,
      @NonNull TextView mobilePhoneHint, @NonNull TextInputEditText textLeadPhoneNumber,
      @NonNull TextView textLeadPrivacyPolicy, @NonNull Button textLeadTextMeButton,
      @NonNull TextInputLayout textPhoneLeadLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.contactForMoreInfoTextView = contactForMoreInfoTextView;
    this.ldpTextLeadFormScrollview = ldpTextLeadFormScrollview;
    this.ldpTextLeadFormToolbar = ldpTextLeadFormToolbar;
    this.leadFormTopSection = leadFormTopSection;
    this.localAgentsTextView = localAgentsTextView;
    this.mobilePhoneHint = mobilePhoneHint;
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
  public static LdpTextLeadFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until the code that adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpTextLeadFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root and not the parent. That
    // is the view bind must search and cast.
    View root = inflater.inflate(R.layout.ldp_text_lead_form_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdpTextLeadFormDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's ID for the error message.
    int id;
    // The lookups run in alphabetical order of ID, not in layout order. When several views are
    // absent, the error names the one whose ID sorts first, and the rest go unreported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.contact_for_more_info_text_view;
      TextView contactForMoreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactForMoreInfoTextView == null) {
        break missingId;
      }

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

      id = R.id.lead_form_top_section;
      // Example: if appbar_layout through ldp_text_lead_form_toolbar are found but
      // lead_form_top_section is not, the break leaves id at R.id.lead_form_top_section. The
      // message then ends with that view's resource name, and the six later lookups never run.
      LeadFormTopSection leadFormTopSection = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSection == null) {
        break missingId;
      }

      id = R.id.local_agents_text_view;
      TextView localAgentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (localAgentsTextView == null) {
        break missingId;
      }

      id = R.id.mobile_phone_hint;
      TextView mobilePhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneHint == null) {
        break missingId;
      }

      id = R.id.text_lead_phone_number;
      // Each lookup is typed by the variable it is assigned to. A view with this ID that is not a
      // TextInputEditText fails with ClassCastException here, not with the missing-view error.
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
      Button textLeadTextMeButton = ViewBindings.findChildViewById(rootView, id);
      if (textLeadTextMeButton == null) {
        break missingId;
      }

      id = R.id.text_phone_lead_layout;
      TextInputLayout textPhoneLeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneLeadLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so no public field of the binding is
      // ever null.
      return new LdpTextLeadFormDialogBinding((RelativeLayout) rootView, appbarLayout,
          contactForMoreInfoTextView, ldpTextLeadFormScrollview, ldpTextLeadFormToolbar,
          leadFormTopSection, localAgentsTextView, mobilePhoneHint, textLeadPhoneNumber,
          textLeadPrivacyPolicy, textLeadTextMeButton, textPhoneLeadLayout);
    }
    // Converts the ID left in id into its package:id/entry name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
