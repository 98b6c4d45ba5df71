/*
 * Ties the views of the ldp_lead_form_card_uplift layout to typed fields so callers don't have to
 * look each one up by id. Callers get an instance either by inflating the layout through one of
 * the two inflate methods or by handing an already inflated root to bind. Both paths end in bind,
 * which looks up every child id in a fixed order, nests a second binding for the floor plans
 * include, and hands the results to the private constructor. Once built, the object holds final
 * references only and does no further lookups, so its fields stay tied to the view tree they came
 * from.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.leadform.R_2;
import com.belvelix.leadform.sellers.veteransunited.presentation.ui.SellersVeteransUnitedCardContainer;
import com.belvelix.leadform.sellers.veteransunited.presentation.ui.SellersVeteransUnitedContainer;
import com.belvelix.leadform.ui.LeadFormTcpaCheckboxesContainer;
import com.belvelix.leadform.ui.RentalDisclaimer;
import com.obdato.designsystems.ui.BuilderPromotionLeadFormTopSection;
import com.obdato.designsystems.ui.LeadFormTopSection;
import com.obdato.designsystems.ui.dropdown.DropDownFieldView;

/**
 * Holds one reference per child view with an id in the layout, plus the root; all fields are final
 * and set once by the constructor. Replacing the layout root with a type other than
 * ConstraintLayout, or dropping any id listed in bind, breaks creation at run time rather than at
 * build time.
 */
public final class LdpLeadFormCardUpliftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root's type stays fixed as
   * ConstraintLayout for callers that add it to a parent or pass it to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button advertiserLeadSendButton;

  @NonNull
  public final BuilderPromotionLeadFormTopSection builderPromotionLeadFormTopSection;

  @NonNull
  public final TextInputEditText commentField;

  @NonNull
  public final TextInputLayout commentFieldLayout;

  @NonNull
  public final TextInputEditText emailAddressField;

  @NonNull
  public final TextInputLayout emailFieldLayout;

  /**
   * Not a view but a second binding over the included floor plans layout, built inside bind from
   * the view found under ldp_lead_form_floor_plans, so its own child fields are reached through
   * this field.
   */
  @NonNull
  public final LdpLeadFormFloorPlansBinding ldpLeadFormFloorPlans;

  @NonNull
  public final TextView ldpLeadFormTopDisclaimerText;

  @NonNull
  public final TextView leadFormEmailInputHint;

  @NonNull
  public final TextView leadFormInfoNotice;

  @NonNull
  public final TextView leadFormMessageInputHint;

  @NonNull
  public final TextView leadFormMovingDateInputHint;

  @NonNull
  public final TextView leadFormNameInputHint;

  @NonNull
  public final TextView leadFormPhoneInputHint;

  @NonNull
  public final SellersVeteransUnitedCardContainer leadFormSellersVeteransUnitedCard;

  @NonNull
  public final LeadFormTcpaCheckboxesContainer leadFormTcpaCheckboxesView;

  @NonNull
  public final TextView leadFormTitle;

  @NonNull
  public final LeadFormTopSection leadFormTopSection;

  /**
   * A Compose host inside the classic view tree; content has to be set on it with setContent
   * before anything shows, since the binding only holds the reference.
   */
  @NonNull
  public final ComposeView leadFormTopSectionCard;

  @NonNull
  public final LinearLayout leadFormTopSectionContainer;

  @NonNull
  public final DropDownFieldView lookingToSellOrBuyDropdown;

  @NonNull
  public final TextInputEditText movingDate;

  @NonNull
  public final TextInputLayout movingDateFieldLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility on the views it references,
   * so changing this field's visibility shows or hides the whole moving date block together.
   */
  @NonNull
  public final Group movingDateLayout;

  /**
   * Typed as a plain View because only its bounds and listeners matter here; any widget type
   * placed under this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View movingDateTappableArea;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameFieldLayout;

  @NonNull
  public final MaterialCheckBox newVeteranUnitedCheckbox;

  @NonNull
  public final TextInputLayout phoneFieldLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextView privacyNoticeText;

  @NonNull
  public final RentalDisclaimer rentalContactLeadFormTcpa;

  @NonNull
  public final DropDownFieldView sellOrBuyDropdown;

  @NonNull
  public final SellersVeteransUnitedContainer sellersVeteransUnitedView;

  @NonNull
  public final MaterialCheckBox veteranUnitedCheckbox;

  /**
   * Private so that instances come only from bind, which checks every view first; by the time this
   * runs, each argument has already passed a null check there.
   */
  private LdpLeadFormCardUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button advertiserLeadSendButton,
      @NonNull BuilderPromotionLeadFormTopSection builderPromotionLeadFormTopSection,
      @NonNull TextInputEditText commentField, @NonNull TextInputLayout commentFieldLayout,
      @NonNull TextInputEditText emailAddressField, @NonNull TextInputLayout emailFieldLayout,
      @NonNull LdpLeadFormFloorPlansBinding ldpLeadFormFloorPlans,
      @NonNull TextView ldpLeadFormTopDisclaimerText, @NonNull TextView leadFormEmailInputHint,
      @NonNull TextView leadFormInfoNotice, @NonNull TextView leadFormMessageInputHint,
      @NonNull TextView leadFormMovingDateInputHint, @NonNull TextView leadFormNameInputHint,
      @NonNull TextView leadFormPhoneInputHint,
      @NonNull SellersVeteransUnitedCardContainer leadFormSellersVeteransUnitedCard,
      @NonNull LeadFormTcpaCheckboxesContainer leadFormTcpaCheckboxesView,
      @NonNull TextView leadFormTitle, @NonNull LeadFormTopSection leadFormTopSection,
      @NonNull ComposeView leadFormTopSectionCard,
      @NonNull LinearLayout leadFormTopSectionContainer,
      @NonNull DropDownFieldView lookingToSellOrBuyDropdown, @NonNull TextInputEditText movingDate,
      @NonNull TextInputLayout movingDateFieldLayout, @NonNull Group movingDateLayout,
      @NonNull View movingDateTappableArea, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameFieldLayout,
      @NonNull MaterialCheckBox newVeteranUnitedCheckbox, @NonNull TextInputLayout phoneFieldLayout,
      @NonNull TextInputEditText phoneNumber, @NonNull TextView privacyNoticeText,
      @NonNull RentalDisclaimer rentalContactLeadFormTcpa,
      @NonNull DropDownFieldView sellOrBuyDropdown,
      @NonNull SellersVeteransUnitedContainer sellersVeteransUnitedView,
      @NonNull MaterialCheckBox veteranUnitedCheckbox) {
    // Assignments are one to one with the parameters; the argument order in bind's final call must
    // match this parameter list exactly, since many neighbours share a type and a swap would still
    // compile.
    this.rootView = rootView;
    this.advertiserLeadSendButton = advertiserLeadSendButton;
    this.builderPromotionLeadFormTopSection = builderPromotionLeadFormTopSection;
    this.commentField = commentField;
    this.commentFieldLayout = commentFieldLayout;
    this.emailAddressField = emailAddressField;
    this.emailFieldLayout = emailFieldLayout;
    this.ldpLeadFormFloorPlans = ldpLeadFormFloorPlans;
    this.ldpLeadFormTopDisclaimerText = ldpLeadFormTopDisclaimerText;
    this.leadFormEmailInputHint = leadFormEmailInputHint;
    this.leadFormInfoNotice = leadFormInfoNotice;
    this.leadFormMessageInputHint = leadFormMessageInputHint;
    this.leadFormMovingDateInputHint = leadFormMovingDateInputHint;
    this.leadFormNameInputHint = leadFormNameInputHint;
    this.leadFormPhoneInputHint = leadFormPhoneInputHint;
    this.leadFormSellersVeteransUnitedCard = leadFormSellersVeteransUnitedCard;
    this.leadFormTcpaCheckboxesView = leadFormTcpaCheckboxesView;
    this.leadFormTitle = leadFormTitle;
    this.leadFormTopSection = leadFormTopSection;
    this.leadFormTopSectionCard = leadFormTopSectionCard;
    this.leadFormTopSectionContainer = leadFormTopSectionContainer;
    this.lookingToSellOrBuyDropdown = lookingToSellOrBuyDropdown;
    this.movingDate = movingDate;
    this.movingDateFieldLayout = movingDateFieldLayout;
    this.movingDateLayout = movingDateLayout;
    this.movingDateTappableArea = movingDateTappableArea;
    this.nameField = nameField;
    this.nameFieldLayout = nameFieldLayout;
    this.newVeteranUnitedCheckbox = newVeteranUnitedCheckbox;
    this.phoneFieldLayout = phoneFieldLayout;
    this.phoneNumber = phoneNumber;
    this.privacyNoticeText = privacyNoticeText;
    this.rentalContactLeadFormTcpa = rentalContactLeadFormTcpa;
    this.sellOrBuyDropdown = sellOrBuyDropdown;
    this.sellersVeteransUnitedView = sellersVeteransUnitedView;
    this.veteranUnitedCheckbox = veteranUnitedCheckbox;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_width, layout_height and other layout attributes on the
   * layout's root can't be resolved against a parent and the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static LdpLeadFormCardUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater can build layout params for the root from its layout
   * attributes; attachToParent decides only whether the root is also added to that parent.
   */
  @NonNull
  public static LdpLeadFormCardUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the inflated root as the returned
    // object; with true the inflater would return the parent instead, which bind could not use as
    // the layout root.
    View root = inflater.inflate(R_2.layout.ldp_lead_form_card_uplift, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares every lookup and error path with callers that inflated the layout themselves.
    return bind(root);
  }

  @NonNull
  public static LdpLeadFormCardUpliftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code, with id still holding the value of the lookup that failed. For example, if
    // comment_field is missing, the first two lookups succeed, id is then set to comment_field,
    // the null check breaks out, and the exception names that id.
    missingId: {
      // id is set before each lookup rather than after, so at any break it names the view that was
      // just not found, not the one found before it.
      id = R_2.id.advertiser_lead_send_button;
      // findChildViewById searches the children of rootView and their descendants, so these views
      // may sit at any depth, but a view that is rootView itself is not matched.
      Button advertiserLeadSendButton = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLeadSendButton == null) {
        break missingId;
      }

      id = R_2.id.builder_promotion_lead_form_top_section;
      BuilderPromotionLeadFormTopSection builderPromotionLeadFormTopSection = ViewBindings.findChildViewById(rootView, id);
      if (builderPromotionLeadFormTopSection == null) {
        break missingId;
      }

      id = R_2.id.comment_field;
      TextInputEditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R_2.id.comment_field_layout;
      TextInputLayout commentFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentFieldLayout == null) {
        break missingId;
      }

      id = R_2.id.email_address_field;
      TextInputEditText emailAddressField = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressField == null) {
        break missingId;
      }

      id = R_2.id.email_field_layout;
      TextInputLayout emailFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldLayout == null) {
        break missingId;
      }

      id = R_2.id.ldp_lead_form_floor_plans;
      // The include's root is first found as a plain View, then wrapped by its own binding on the
      // next line.
      View ldpLeadFormFloorPlans = ViewBindings.findChildViewById(rootView, id);
      if (ldpLeadFormFloorPlans == null) {
        break missingId;
      }
      // This nested bind runs its own checks on the included layout and can throw with one of its
      // own ids before any lookup below is tried.
      LdpLeadFormFloorPlansBinding binding_ldpLeadFormFloorPlans = LdpLeadFormFloorPlansBinding.bind(ldpLeadFormFloorPlans);

      id = R_2.id.ldp_lead_form_top_disclaimer_text;
      TextView ldpLeadFormTopDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (ldpLeadFormTopDisclaimerText == null) {
        break missingId;
      }

      id = R_2.id.lead_form_email_input_hint;
      TextView leadFormEmailInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormEmailInputHint == null) {
        break missingId;
      }

      id = R_2.id.lead_form_info_notice;
      TextView leadFormInfoNotice = ViewBindings.findChildViewById(rootView, id);
      if (leadFormInfoNotice == null) {
        break missingId;
      }

      id = R_2.id.lead_form_message_input_hint;
      TextView leadFormMessageInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormMessageInputHint == null) {
        break missingId;
      }

      id = R_2.id.lead_form_moving_date_input_hint;
      TextView leadFormMovingDateInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormMovingDateInputHint == null) {
        break missingId;
      }

      id = R_2.id.lead_form_name_input_hint;
      TextView leadFormNameInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormNameInputHint == null) {
        break missingId;
      }

      id = R_2.id.lead_form_phone_input_hint;
      TextView leadFormPhoneInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormPhoneInputHint == null) {
        break missingId;
      }

      id = R_2.id.lead_form_sellers_veterans_united_card;
      SellersVeteransUnitedCardContainer leadFormSellersVeteransUnitedCard = ViewBindings.findChildViewById(rootView, id);
      if (leadFormSellersVeteransUnitedCard == null) {
        break missingId;
      }

      id = R_2.id.lead_form_tcpa_checkboxes_view;
      LeadFormTcpaCheckboxesContainer leadFormTcpaCheckboxesView = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTcpaCheckboxesView == null) {
        break missingId;
      }

      id = R_2.id.lead_form_title;
      TextView leadFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTitle == null) {
        break missingId;
      }

      id = R_2.id.lead_form_top_section;
      LeadFormTopSection leadFormTopSection = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSection == null) {
        break missingId;
      }

      id = R_2.id.lead_form_top_section_card;
      ComposeView leadFormTopSectionCard = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSectionCard == null) {
        break missingId;
      }

      id = R_2.id.lead_form_top_section_container;
      LinearLayout leadFormTopSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSectionContainer == null) {
        break missingId;
      }

      id = R_2.id.looking_to_sell_or_buy_dropdown;
      DropDownFieldView lookingToSellOrBuyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (lookingToSellOrBuyDropdown == null) {
        break missingId;
      }

      id = R_2.id.moving_date;
      TextInputEditText movingDate = ViewBindings.findChildViewById(rootView, id);
      if (movingDate == null) {
        break missingId;
      }

      id = R_2.id.moving_date_field_layout;
      TextInputLayout movingDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingDateFieldLayout == null) {
        break missingId;
      }

      id = R_2.id.moving_date_layout;
      // A Group is a child view of the ConstraintLayout like any other, so it is found by id the
      // same way even though it has no visible content.
      Group movingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingDateLayout == null) {
        break missingId;
      }

      id = R_2.id.moving_date_tappable_area;
      // Found as a plain View, matching the field's type, so no cast narrower than View is applied
      // to whatever widget carries this id.
      View movingDateTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (movingDateTappableArea == null) {
        break missingId;
      }

      id = R_2.id.name_field;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R_2.id.name_field_layout;
      TextInputLayout nameFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameFieldLayout == null) {
        break missingId;
      }

      id = R_2.id.new_veteran_united_checkbox;
      MaterialCheckBox newVeteranUnitedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newVeteranUnitedCheckbox == null) {
        break missingId;
      }

      id = R_2.id.phone_field_layout;
      TextInputLayout phoneFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldLayout == null) {
        break missingId;
      }

      id = R_2.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R_2.id.privacy_notice_text;
      TextView privacyNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeText == null) {
        break missingId;
      }

      id = R_2.id.rental_contact_lead_form_tcpa;
      RentalDisclaimer rentalContactLeadFormTcpa = ViewBindings.findChildViewById(rootView, id);
      if (rentalContactLeadFormTcpa == null) {
        break missingId;
      }

      id = R_2.id.sell_or_buy_dropdown;
      DropDownFieldView sellOrBuyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sellOrBuyDropdown == null) {
        break missingId;
      }

      id = R_2.id.sellers_veterans_united_view;
      SellersVeteransUnitedContainer sellersVeteransUnitedView = ViewBindings.findChildViewById(rootView, id);
      if (sellersVeteransUnitedView == null) {
        break missingId;
      }

      id = R_2.id.veteran_united_checkbox;
      MaterialCheckBox veteranUnitedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (veteranUnitedCheckbox == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast of rootView to
      // ConstraintLayout is not checked beforehand, so a root of another type fails here with a
      // ClassCastException rather than the missing view message.
      return new LdpLeadFormCardUpliftBinding((ConstraintLayout) rootView, advertiserLeadSendButton,
          builderPromotionLeadFormTopSection, commentField, commentFieldLayout, emailAddressField,
          emailFieldLayout, binding_ldpLeadFormFloorPlans, ldpLeadFormTopDisclaimerText,
          leadFormEmailInputHint, leadFormInfoNotice, leadFormMessageInputHint,
          leadFormMovingDateInputHint, leadFormNameInputHint, leadFormPhoneInputHint,
          leadFormSellersVeteransUnitedCard, leadFormTcpaCheckboxesView, leadFormTitle,
          leadFormTopSection, leadFormTopSectionCard, leadFormTopSectionContainer,
          lookingToSellOrBuyDropdown, movingDate, movingDateFieldLayout,
          movingDateLayout, movingDateTappableArea, nameField, nameFieldLayout,
          newVeteranUnitedCheckbox, phoneFieldLayout, phoneNumber, privacyNoticeText,
          rentalContactLeadFormTcpa, sellOrBuyDropdown, sellersVeteransUnitedView,
          veteranUnitedCheckbox);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the full package:type/entry form so the message shows a readable name instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so callers see the failure the same way they would from a
    // null view. The message carries the full resource name, which says which id must be restored
    // in the layout or removed from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
