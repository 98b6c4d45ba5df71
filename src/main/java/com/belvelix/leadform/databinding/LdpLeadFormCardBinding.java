/*
 * Binds one inflated lead-form card layout to typed, non-null references to its child views, so
 * callers reach each widget through a field instead of repeated id lookups. Control runs from
 * inflate, which inflates the layout and optionally attaches it, into bind. bind looks up every
 * required id under the root, fails on the first absent one and only then calls the private
 * constructor. One child is wrapped in its own nested binding instead of being kept as a raw view.
 * A binding holds only these final references, set once at construction and never reassigned.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.belvelix.leadform.R;
import com.belvelix.leadform.sellers.veteransunited.presentation.ui.SellersVeteransUnitedCardContainer;
import com.belvelix.leadform.sellers.veteransunited.presentation.ui.SellersVeteransUnitedContainer;
import com.belvelix.leadform.ui.LeadFormTcpaCheckboxesContainer;
import com.belvelix.leadform.ui.RentalDisclaimer;
import com.obdato.designsystems.ui.BuilderPromotionLeadFormTopSection;
import com.obdato.designsystems.ui.LeadFormTopSection;
import com.obdato.designsystems.ui.dropdown.DropDownFieldView;

public final class LdpLeadFormCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the incoming
   * view to this type, so a root of any other class fails with ClassCastException, and only after
   * every child lookup has succeeded.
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
   * Held as a nested binding that LdpLeadFormFloorPlansBinding.bind builds over the child view
   * with this id, so that layout's own children are reached through this object rather than
   * through fields here.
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
   * Hosts Jetpack Compose content inside this view-based layout; nothing in this class calls
   * setContent, so what it shows is set by whoever holds the binding.
   */
  @NonNull
  public final ComposeView leadFormTopSectionCard;

  @NonNull
  public final LinearLayout leadFormTopSectionContainer;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView, which is the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout legacyLeadFormContainer;

  /**
   * Two dropdowns of the same class are held in separate fields; each is matched only by its own
   * id, so exchanging the ids in the layout would exchange which field points at which dropdown.
   */
  @NonNull
  public final DropDownFieldView lookingToSellOrBuyDropdown;

  @NonNull
  public final TextInputEditText movingDate;

  @NonNull
  public final TextInputLayout movingDateFieldLayout;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility to the views it
   * references in the layout, so changing this one field's visibility affects all of them
   * together.
   */
  @NonNull
  public final Group movingDateLayout;

  /**
   * Typed as a plain View because bind only needs something to exist at this id; any view class
   * there satisfies the lookup.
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
  public final ComposeView nhTfnLeadFormComposeView;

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
  public final FrameLayout sendButtonContainer;

  @NonNull
  public final ProgressBar sendButtonProgress;

  @NonNull
  public final MaterialCheckBox veteranUnitedCheckbox;

  /**
   * Private, so bind is the only way to get an instance; because bind passes only references it
   * has already checked against null, each public field is non-null for the life of the binding.
   */
  private LdpLeadFormCardBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ConstraintLayout legacyLeadFormContainer,
      @NonNull DropDownFieldView lookingToSellOrBuyDropdown, @NonNull TextInputEditText movingDate,
      @NonNull TextInputLayout movingDateFieldLayout, @NonNull Group movingDateLayout,
      @NonNull View movingDateTappableArea, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameFieldLayout,
      @NonNull MaterialCheckBox newVeteranUnitedCheckbox,
      @NonNull ComposeView nhTfnLeadFormComposeView, @NonNull TextInputLayout phoneFieldLayout,
      @NonNull TextInputEditText phoneNumber, @NonNull TextView privacyNoticeText,
      @NonNull RentalDisclaimer rentalContactLeadFormTcpa,
      @NonNull DropDownFieldView sellOrBuyDropdown,
      @NonNull SellersVeteransUnitedContainer sellersVeteransUnitedView,
      @NonNull FrameLayout sendButtonContainer, @NonNull ProgressBar sendButtonProgress,
      @NonNull MaterialCheckBox veteranUnitedCheckbox) {
    // Each argument is stored unchanged in the field of the same name; no view is inspected or
    // altered here.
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
    this.legacyLeadFormContainer = legacyLeadFormContainer;
    this.lookingToSellOrBuyDropdown = lookingToSellOrBuyDropdown;
    this.movingDate = movingDate;
    this.movingDateFieldLayout = movingDateFieldLayout;
    this.movingDateLayout = movingDateLayout;
    this.movingDateTappableArea = movingDateTappableArea;
    this.nameField = nameField;
    this.nameFieldLayout = nameFieldLayout;
    this.newVeteranUnitedCheckbox = newVeteranUnitedCheckbox;
    this.nhTfnLeadFormComposeView = nhTfnLeadFormComposeView;
    this.phoneFieldLayout = phoneFieldLayout;
    this.phoneNumber = phoneNumber;
    this.privacyNoticeText = privacyNoticeText;
    this.rentalContactLeadFormTcpa = rentalContactLeadFormTcpa;
    this.sellOrBuyDropdown = sellOrBuyDropdown;
    this.sellersVeteransUnitedView = sellersVeteransUnitedView;
    this.sendButtonContainer = sendButtonContainer;
    this.sendButtonProgress = sendButtonProgress;
    this.veteranUnitedCheckbox = veteranUnitedCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the freshly inflated layout
    // root when the instance came from inflate.
    return rootView;
  }

  @NonNull
  public static LdpLeadFormCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams for the root's
    // layout attributes, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdpLeadFormCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but with attachment off, so the parent still supplies LayoutParams
    // for the root while inflate returns the inflated root rather than the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.ldp_lead_form_card, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LdpLeadFormCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Labeled block used as a forward jump: each step sets id before its lookup, so a break leaves
    // id holding the lookup that failed, and only the return at the end of the block avoids the
    // throw below. Lookups run in order of id name, so when several views are missing only the
    // first alphabetically is reported. ViewBindings.findChildViewById searches the root's
    // children and their descendants, not the root itself.
    missingId: {
      id = R.id.advertiser_lead_send_button;
      Button advertiserLeadSendButton = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLeadSendButton == null) {
        break missingId;
      }

      id = R.id.builder_promotion_lead_form_top_section;
      BuilderPromotionLeadFormTopSection builderPromotionLeadFormTopSection = ViewBindings.findChildViewById(rootView, id);
      if (builderPromotionLeadFormTopSection == null) {
        break missingId;
      }

      // Example: if the layout has the first two views but lacks comment_field, the first two
      // lookups succeed, this one returns null, the break leaves id as R.id.comment_field, and the
      // two views already found are discarded.
      id = R.id.comment_field;
      TextInputEditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.comment_field_layout;
      TextInputLayout commentFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentFieldLayout == null) {
        break missingId;
      }

      id = R.id.email_address_field;
      TextInputEditText emailAddressField = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressField == null) {
        break missingId;
      }

      id = R.id.email_field_layout;
      TextInputLayout emailFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldLayout == null) {
        break missingId;
      }

      // Kept as a plain View because it is wrapped at once by the nested binding, before any of
      // the remaining ids are checked.
      id = R.id.ldp_lead_form_floor_plans;
      View ldpLeadFormFloorPlans = ViewBindings.findChildViewById(rootView, id);
      if (ldpLeadFormFloorPlans == null) {
        break missingId;
      }
      // This wrapped result, not the raw view, is what reaches the constructor; the raw reference
      // is not stored anywhere.
      LdpLeadFormFloorPlansBinding binding_ldpLeadFormFloorPlans = LdpLeadFormFloorPlansBinding.bind(ldpLeadFormFloorPlans);

      id = R.id.ldp_lead_form_top_disclaimer_text;
      TextView ldpLeadFormTopDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (ldpLeadFormTopDisclaimerText == null) {
        break missingId;
      }

      id = R.id.lead_form_email_input_hint;
      TextView leadFormEmailInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormEmailInputHint == null) {
        break missingId;
      }

      id = R.id.lead_form_info_notice;
      TextView leadFormInfoNotice = ViewBindings.findChildViewById(rootView, id);
      if (leadFormInfoNotice == null) {
        break missingId;
      }

      id = R.id.lead_form_message_input_hint;
      TextView leadFormMessageInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormMessageInputHint == null) {
        break missingId;
      }

      id = R.id.lead_form_moving_date_input_hint;
      TextView leadFormMovingDateInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormMovingDateInputHint == null) {
        break missingId;
      }

      id = R.id.lead_form_name_input_hint;
      TextView leadFormNameInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormNameInputHint == null) {
        break missingId;
      }

      id = R.id.lead_form_phone_input_hint;
      TextView leadFormPhoneInputHint = ViewBindings.findChildViewById(rootView, id);
      if (leadFormPhoneInputHint == null) {
        break missingId;
      }

      id = R.id.lead_form_sellers_veterans_united_card;
      SellersVeteransUnitedCardContainer leadFormSellersVeteransUnitedCard = ViewBindings.findChildViewById(rootView, id);
      if (leadFormSellersVeteransUnitedCard == null) {
        break missingId;
      }

      id = R.id.lead_form_tcpa_checkboxes_view;
      LeadFormTcpaCheckboxesContainer leadFormTcpaCheckboxesView = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTcpaCheckboxesView == null) {
        break missingId;
      }

      id = R.id.lead_form_title;
      TextView leadFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTitle == null) {
        break missingId;
      }

      id = R.id.lead_form_top_section;
      LeadFormTopSection leadFormTopSection = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSection == null) {
        break missingId;
      }

      id = R.id.lead_form_top_section_card;
      ComposeView leadFormTopSectionCard = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSectionCard == null) {
        break missingId;
      }

      id = R.id.lead_form_top_section_container;
      LinearLayout leadFormTopSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadFormTopSectionContainer == null) {
        break missingId;
      }

      id = R.id.legacy_lead_form_container;
      ConstraintLayout legacyLeadFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (legacyLeadFormContainer == null) {
        break missingId;
      }

      id = R.id.looking_to_sell_or_buy_dropdown;
      DropDownFieldView lookingToSellOrBuyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (lookingToSellOrBuyDropdown == null) {
        break missingId;
      }

      id = R.id.moving_date;
      TextInputEditText movingDate = ViewBindings.findChildViewById(rootView, id);
      if (movingDate == null) {
        break missingId;
      }

      id = R.id.moving_date_field_layout;
      TextInputLayout movingDateFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingDateFieldLayout == null) {
        break missingId;
      }

      id = R.id.moving_date_layout;
      Group movingDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (movingDateLayout == null) {
        break missingId;
      }

      // Requested as a plain View, so the lookup accepts whatever class sits at this id.
      id = R.id.moving_date_tappable_area;
      View movingDateTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (movingDateTappableArea == null) {
        break missingId;
      }

      id = R.id.name_field;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.name_field_layout;
      TextInputLayout nameFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameFieldLayout == null) {
        break missingId;
      }

      id = R.id.new_veteran_united_checkbox;
      MaterialCheckBox newVeteranUnitedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newVeteranUnitedCheckbox == null) {
        break missingId;
      }

      // A second ComposeView, found the same way as the first; it too gets no content from this
      // class.
      id = R.id.nh_tfn_lead_form_compose_view;
      ComposeView nhTfnLeadFormComposeView = ViewBindings.findChildViewById(rootView, id);
      if (nhTfnLeadFormComposeView == null) {
        break missingId;
      }

      id = R.id.phone_field_layout;
      TextInputLayout phoneFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneFieldLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.privacy_notice_text;
      TextView privacyNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeText == null) {
        break missingId;
      }

      id = R.id.rental_contact_lead_form_tcpa;
      RentalDisclaimer rentalContactLeadFormTcpa = ViewBindings.findChildViewById(rootView, id);
      if (rentalContactLeadFormTcpa == null) {
        break missingId;
      }

      id = R.id.sell_or_buy_dropdown;
      DropDownFieldView sellOrBuyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sellOrBuyDropdown == null) {
        break missingId;
      }

      id = R.id.sellers_veterans_united_view;
      SellersVeteransUnitedContainer sellersVeteransUnitedView = ViewBindings.findChildViewById(rootView, id);
      if (sellersVeteransUnitedView == null) {
        break missingId;
      }

      id = R.id.send_button_container;
      FrameLayout sendButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonContainer == null) {
        break missingId;
      }

      id = R.id.send_button_progress;
      ProgressBar sendButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonProgress == null) {
        break missingId;
      }

      id = R.id.veteran_united_checkbox;
      MaterialCheckBox veteranUnitedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (veteranUnitedCheckbox == null) {
        break missingId;
      }

      // Reached only after all 39 lookups return non-null. The cast of rootView happens here, so a
      // root that is not a ConstraintLayout fails only after every child has been found.
      return new LdpLeadFormCardBinding((ConstraintLayout) rootView, advertiserLeadSendButton,
          builderPromotionLeadFormTopSection, commentField, commentFieldLayout, emailAddressField,
          emailFieldLayout, binding_ldpLeadFormFloorPlans, ldpLeadFormTopDisclaimerText,
          leadFormEmailInputHint, leadFormInfoNotice, leadFormMessageInputHint,
          leadFormMovingDateInputHint, leadFormNameInputHint, leadFormPhoneInputHint,
          leadFormSellersVeteransUnitedCard, leadFormTcpaCheckboxesView, leadFormTitle,
          leadFormTopSection, leadFormTopSectionCard, leadFormTopSectionContainer,
          legacyLeadFormContainer, lookingToSellOrBuyDropdown, movingDate, movingDateFieldLayout,
          movingDateLayout, movingDateTappableArea, nameField, nameFieldLayout,
          newVeteranUnitedCheckbox, nhTfnLeadFormComposeView, phoneFieldLayout, phoneNumber,
          privacyNoticeText, rentalContactLeadFormTcpa, sellOrBuyDropdown,
          sellersVeteransUnitedView, sendButtonContainer, sendButtonProgress, veteranUnitedCheckbox);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/comment_field, so the message names the absent view instead of a bare number.
    // The String may share its name with the block label because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so a caller can never receive a partly filled binding; a root
    // already attached by inflate remains attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
