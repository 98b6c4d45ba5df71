/*
 * Looks up the views of ListingProvidedByCard by id, stores them in the card's fields, and sets
 * those fields back to null in reset. inject runs when the card calls ButterKnife.inject, before
 * bindModel and bindBranding touch these fields. Those methods then use the fields without null
 * checks.
 */
package com.belvelix.realtor.listingdetail.card.listingprovidedby;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class ListingProvidedByCard$$ViewInjector<T extends ListingProvidedByCard> implements ButterKnife.Injector<T> {
	
	/**
	 * Every id is required: findRequiredView fails with the quoted field description when an id is
	 * absent from source, so the layout must contain all sixteen views. Fields typed as TextView,
	 * ImageView or LinearLayout go through castView. The rest are stored as plain View, since the
	 * card only changes their visibility or background.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.listing_provided_by_card_item_entry_holder_layout, "field 'mItemEntryHolderLayout'");
		target.itemEntryHolderLayout = finder.castView(view, R.id.listing_provided_by_card_item_entry_holder_layout, "field 'mItemEntryHolderLayout'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_layout, "field 'mBrandingRoot'");
		// No cast is needed here because the card only sets the visibility of the branding root.
		target.brandingRoot = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_name, "field 'mBrandingAgentName'");
		target.brandingAgentName = finder.castView(view, R.id.additional_info_branding_agent_name, "field 'mBrandingAgentName'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_phone, "field 'mBrandingAgentPhone'");
		target.brandingAgentPhone = finder.castView(view, R.id.additional_info_branding_agent_phone, "field 'mBrandingAgentPhone'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_photo, "field 'mBrandingAgentPhoto'");
		target.brandingAgentPhoto = finder.castView(view, R.id.additional_info_branding_agent_photo, "field 'mBrandingAgentPhoto'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_accent_color, "field 'mBrandingAccentColor'");
		// The accent view only ever receives a background colour, set in bindPhotoWithAccent.
		target.brandingAccentColor = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_photo_frame, "field 'mBrandingPhotoFrame'");
		target.brandingPhotoFrame = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_section, "field 'mBrandingAgentSection'");
		target.brandingAgentSection = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_office_section, "field 'mBrandingOfficeSection'");
		target.brandingOfficeSection = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_office_name, "field 'mBrandingOfficeName'");
		target.brandingOfficeName = finder.castView(view, R.id.additional_info_branding_office_name, "field 'mBrandingOfficeName'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_office_phone, "field 'mBrandingOfficePhone'");
		target.brandingOfficePhone = finder.castView(view, R.id.additional_info_branding_office_phone, "field 'mBrandingOfficePhone'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_office_photo, "field 'mBrandingOfficePhoto'");
		target.brandingOfficePhoto = finder.castView(view, R.id.additional_info_branding_office_photo, "field 'mBrandingOfficePhoto'");
		view = finder.findRequiredView(source, R.id.additional_info_branding_office_photo_frame, "field 'mBrandingOfficePhotoFrame'");
		target.brandingOfficePhotoFrame = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_realtor_prefix, "field 'mBrandingRealtorPrefix'");
		target.brandingRealtorPrefix = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_realtor_logo, "field 'mBrandingRealtorPostfix'");
		// The quoted description only appears in the failure message, so it does not have to match
		// the field it fills.
		target.brandingRealtorLogo = view;
		view = finder.findRequiredView(source, R.id.additional_info_branding_agent_separator, "field 'mSeparator'");
		target.brandingSeparator = view;
	}

	/**
	 * Clears all sixteen references so the card keeps no views after reset. A binding call made
	 * after this and before another inject would find null fields.
	 */
	@Override public void reset(T target) {

		target.itemEntryHolderLayout = null;
		target.brandingRoot = null;
		target.brandingAgentName = null;
		target.brandingAgentPhone = null;
		target.brandingAgentPhoto = null;
		target.brandingAccentColor = null;
		target.brandingPhotoFrame = null;
		target.brandingAgentSection = null;
		target.brandingOfficeSection = null;
		target.brandingOfficeName = null;
		target.brandingOfficePhone = null;
		target.brandingOfficePhoto = null;
		target.brandingOfficePhotoFrame = null;
		target.brandingRealtorPrefix = null;
		target.brandingRealtorLogo = null;
		target.brandingSeparator = null;
	}
}
