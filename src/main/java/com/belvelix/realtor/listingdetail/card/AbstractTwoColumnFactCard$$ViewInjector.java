package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

// Injector for com.belvelix.realtor.listingdetail.card.AbstractTwoColumnFactCard
public class AbstractTwoColumnFactCard$$ViewInjector<T extends AbstractTwoColumnFactCard> implements ButterKnife.Injector<T> {
    /**
     * Fills the card's six view fields. The quoted strings differ from the Java field names they
     * go with, e.g. 'keyFactsL' for keyFactsLeft.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Find and fill all the fields
		view = (View) finder.findRequiredView(source, R.id.description, "field 'description'");
        target.descriptionView = finder.castView(view, R.id.description, "field 'description'");
		view = (View) finder.findRequiredView(source, R.id.key_facts_left, "field 'keyFactsL'");
        target.keyFactsLeft = finder.castView(view, R.id.key_facts_left, "field 'keyFactsL'");
		view = (View) finder.findRequiredView(source, R.id.key_facts_right, "field 'keyFactsR'");
        target.keyFactsRight = finder.castView(view, R.id.key_facts_right, "field 'keyFactsR'");
		view = (View) finder.findRequiredView(source, R.id.view_more_link, "field 'viewMoreLink'");
        target.viewMoreLink = finder.castView(view, R.id.view_more_link, "field 'viewMoreLink'");
		view = (View) finder.findRequiredView(source, R.id.description_section, "field 'descriptionSection'");
        target.descriptionSection = finder.castView(view, R.id.description_section, "field 'descriptionSection'");
		// This is the TextView field. bindDataToViews also has a local String with the same name, which
		// is why it writes this.keyFactsTitle.
		view = (View) finder.findRequiredView(source, R.id.key_facts_title, "field 'mKeyFactsTitle'");
        target.keyFactsTitle = finder.castView(view, R.id.key_facts_title, "field 'mKeyFactsTitle'");
	}

	/**
	 * Nulls all six fields. bindNullDataToViews, bindDataToViews and the view-more click all read them, so they
	 * would throw if called after this.
	 */
	@Override
	public void reset(final T target) {
        // Reset state of all the views
		target.descriptionView = null;
        target.keyFactsLeft = null;
        target.keyFactsRight = null;
        target.viewMoreLink = null;
        target.descriptionSection = null;
        target.keyFactsTitle = null;
	}
}
