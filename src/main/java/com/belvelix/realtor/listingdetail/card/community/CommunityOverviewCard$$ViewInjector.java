/*
 * Binds the two text views of CommunityOverviewCard to their layout ids in inject and clears them
 * in reset. ButterKnife.inject, called from the card's injectViews, runs inject.
 */
package com.belvelix.realtor.listingdetail.card.community;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class CommunityOverviewCard$$ViewInjector<T extends CommunityOverviewCard> implements ButterKnife.Injector<T> {
	
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails with the quoted field description if the id is not found in
		// source. castView then converts the result to the field's TextView type.
		view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
		target.descriptionView = finder.castView(view, R.id.description, "field 'mDescription'");
		view = finder.findRequiredView(source, R.id.community_photos, "field 'mCommunityPhotos'");
		target.communityPhotosView = finder.castView(view, R.id.community_photos, "field 'mCommunityPhotos'");
	}

	@Override public void reset(T target) {

		// Nulling both references lets the card let go of its views after reset; binding before
		// the next inject would meet null fields.
		target.descriptionView = null;
		target.communityPhotosView = null;
	}
}
