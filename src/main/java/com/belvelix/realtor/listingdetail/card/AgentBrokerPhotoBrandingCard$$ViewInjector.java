/*
 * Binds the branding card's ten views from source by id in inject, and nulls them again in reset.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

// Injector for com.belvelix.realtor.listingdetail.card.AgentBrokerPhotoBrandingCard
public class AgentBrokerPhotoBrandingCard$$ViewInjector<T extends AgentBrokerPhotoBrandingCard> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Find and fill all the fields
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_root, "field 'mBrandingRoot'");
        // Fields declared as plain View, such as brandingRoot, take the found view as it is; only
        // the fields typed TextView or ImageView go through castView.
        target.brandingRoot = view;
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_agent_name, "field 'mBrandingAgentName'");
        // castView checks the view against the field's type. findRequiredView throws when the
        // layout has no view with that id, and its last argument names the field in that error.
        target.agentName = finder.castView(view, R.id.ldp_branding_agent_name, "field 'mBrandingAgentName'");
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_phone, "field 'mBrandingPhone'");
        target.phone = finder.castView(view, R.id.ldp_branding_phone, "field 'mBrandingPhone'");
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_agent_image, "field 'mBrandingAgentImage'");
        target.agentImage = finder.castView(view, R.id.ldp_branding_agent_image, "field 'mBrandingAgentImage'");
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_slogan, "field 'mBrandingSlogan'");
        target.slogan = finder.castView(view, R.id.ldp_branding_slogan, "field 'mBrandingSlogan'");
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_accent_bar, "field 'mBrandingAccentBar'");
        target.accentBar = view;
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_accent_frame, "field 'mBrandingAccentFrame'");
        target.accentFrame = view;
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_name_spacer, "field 'mBrandingNameSpacer'");
        target.nameSpacer = view;
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_photo_frame, "field 'mBrandingPhotoFrame'");
        target.photoFrame = view;
		view = (View) finder.findRequiredView(source, R.id.ldp_branding_photo_frame_color, "field 'mBrandingPhotoFrameColour'");
        target.photoFrameColour = view;
	}

	/**
	 * After reset every field is null, so bindBranding would throw on the next model unless inject
	 * runs again.
	 */
	@Override
	public void reset(final T target) {
        // Reset state of all the views
		target.brandingRoot = null;
        target.agentName = null;
        target.phone = null;
        target.agentImage = null;
        target.slogan = null;
        target.accentBar = null;
        target.accentFrame = null;
        target.nameSpacer = null;
        target.photoFrame = null;
        target.photoFrameColour = null;
	}
}
