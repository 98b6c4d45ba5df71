/*
 * Binds and unbinds the view fields of a LeadFormCard. inject looks up each required view in
 * source through the ButterKnife finder, casts it where the field has a widget type, and stores it
 * on the target. reset nulls the same 30 fields in the same order. ButterKnife.inject(this) in
 * LeadFormCard.initViews is what leads to inject, so every field is set before the listener setup
 * in that method touches any of them.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

/**
 * Typed on T so a subclass of LeadFormCard can bind through the same injector. The fields it
 * writes are package-private in LeadFormCard, so this class must stay in that package.
 */
public class LeadFormCard$$ViewInjector<T extends LeadFormCard> implements ButterKnife.Injector<T> {
    /**
     * Nulls each of the 30 view fields that inject sets, so the card keeps no reference to the old
     * views. Any later method call through these fields throws NullPointerException until inject
     * runs again.
     */
    public void reset(T target) {
        target.cardTitle = null;
        target.subjectDropDown = null;
        target.commentEditText = null;
        target.emailEditText = null;
        target.nameEditText = null;
        target.phoneEditText = null;
        target.sendButton = null;
        target.callButton = null;
        target.requestDetailsButton = null;
        target.orText = null;
        target.lenderCheckBox = null;
        target.veteranCheckBox = null;
        target.creditRangeDropDown = null;
        target.tcpaLanguageText = null;
        target.businessCardsContainer = null;
        target.advertiserProfileLink = null;
        target.emailContent = null;
        target.businessCardRule = null;
        target.subjectTitle = null;
        target.subjectContainer = null;
        target.nameLabel = null;
        target.emailLabel = null;
        target.phoneLabel = null;
        target.nameContainer = null;
        target.emailCallButtonContainer = null;
        target.privacyPolicyText = null;
        target.movingDateLayout = null;
        target.movingDateTappableArea = null;
        target.movingDateIcon = null;
        target.movingDateText = null;
    }

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from source, and castView fails when the
        // found view is not of the cast type. The quoted field label, with its m prefix, is used
        // only in that failure message, so it does not have to match the real field name.
        target.cardTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lead_form_title, "field 'mCardTitle'"), R.id.lead_form_title, "field 'mCardTitle'");
        target.subjectDropDown = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.lead_form_subject_spinner, "field 'mSubjectDropDown'"), R.id.lead_form_subject_spinner, "field 'mSubjectDropDown'");
        target.commentEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.comment_field, "field 'mCommentEditText'"), R.id.comment_field, "field 'mCommentEditText'");
        target.emailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.email_address_field, "field 'mEmailAddressEditText'"), R.id.email_address_field, "field 'mEmailAddressEditText'");
        target.nameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name_field, "field 'mNameTextEditText'"), R.id.name_field, "field 'mNameTextEditText'");
        target.phoneEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumberEditText'"), R.id.phone_number, "field 'mPhoneNumberEditText'");
        target.sendButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.advertiser_lead_send_button, "field 'mSendButton'"), R.id.advertiser_lead_send_button, "field 'mSendButton'");
        target.callButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.advertiser_lead_call_button, "field 'mCallButton'"), R.id.advertiser_lead_call_button, "field 'mCallButton'");
        target.requestDetailsButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.request_more_details_button, "field 'mRequestMoreDetailsButton'"), R.id.request_more_details_button, "field 'mRequestMoreDetailsButton'");
        // orText is stored as a plain View, so only the lookup runs and there is no castView
        // check. The same holds for businessCardRule, subjectContainer, the three label views,
        // nameContainer, emailCallButtonContainer, movingDateLayout and movingDateTappableArea.
        target.orText = (View) finder.findRequiredView(source, R.id.advertiser_lead_or_text, "field 'mOrText'");
        // Both check boxes and the credit range spinner bound here feed the lender, veteran and
        // TCPA logic in LeadFormCard, so their ids must stay present in every layout the card
        // inflates.
        target.lenderCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.get_a_lender, "field 'mGetALender'"), R.id.get_a_lender, "field 'mGetALender'");
        target.veteranCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.veteran_united, "field 'mVeteranUnitedChkBox'"), R.id.veteran_united, "field 'mVeteranUnitedChkBox'");
        target.creditRangeDropDown = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.select_credit_range, "field 'mCreditRangeDropDown'"), R.id.select_credit_range, "field 'mCreditRangeDropDown'");
        // The TCPA text view is bound through the expandable_text id, so that id has to remain on
        // the view that LeadFormCard.updateTcpaText fills.
        target.tcpaLanguageText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expandable_text, "field 'mTcpaLanguageText'"), R.id.expandable_text, "field 'mTcpaLanguageText'");
        target.businessCardsContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.business_cards_placeholder, "field 'mBusinessCardsPlaceholder'"), R.id.business_cards_placeholder, "field 'mBusinessCardsPlaceholder'");
        target.advertiserProfileLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.visit_advertiser_profile, "field 'mAdvertiserProfile'"), R.id.visit_advertiser_profile, "field 'mAdvertiserProfile'");
        target.emailContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lead_form_email_content, "field 'mEmailContent'"), R.id.lead_form_email_content, "field 'mEmailContent'");
        target.businessCardRule = (View) finder.findRequiredView(source, R.id.business_card_horizontal_rule, "field 'mBusinessCardHr'");
        target.subjectTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lead_form_subject_text, "field 'mSubjectTitle'"), R.id.lead_form_subject_text, "field 'mSubjectTitle'");
        target.subjectContainer = (View) finder.findRequiredView(source, R.id.lead_form_subject_container, "field 'mLeadFormSubjectContainer'");
        target.nameLabel = (View) finder.findRequiredView(source, R.id.lead_form_name_label, "field 'mNameLabel'");
        target.emailLabel = (View) finder.findRequiredView(source, R.id.lead_form_email_label, "field 'mEmailLabel'");
        target.phoneLabel = (View) finder.findRequiredView(source, R.id.lead_form_phone_label, "field 'mPhoneNoLabel'");
        target.nameContainer = (View) finder.findRequiredView(source, R.id.lead_form_name_container, "field 'mNameContainer'");
        target.emailCallButtonContainer = (View) finder.findRequiredView(source, R.id.email_call_button_container, "field 'mEmailCallButtonContainer'");
        // The privacy policy line is found under the next_gen_lead_privacy_policy id. Only the
        // next-gen form makes it visible, but the lookup is required for every layout.
        target.privacyPolicyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.next_gen_lead_privacy_policy, "field 'mPrivacyPolicyLine'"), R.id.next_gen_lead_privacy_policy, "field 'mPrivacyPolicyLine'");
        target.movingDateLayout = (View) finder.findRequiredView(source, R.id.moving_date_layout, "field 'mMovingDateLayout'");
        target.movingDateTappableArea = (View) finder.findRequiredView(source, R.id.moving_date_tappable_area, "field 'mMovingDateTappableArea'");
        // The moving-date icon and text are required even for listings without move-in dates.
        // setupMovingDate writes to both during initViews, whether or not the layout is later
        // shown.
        target.movingDateIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.moving_date_icon, "field 'mMovingDateIcon'"), R.id.moving_date_icon, "field 'mMovingDateIcon'");
        target.movingDateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.moving_date, "field 'mMovingDate'"), R.id.moving_date, "field 'mMovingDate'");
    }
}
