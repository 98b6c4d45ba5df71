/*
 * Binds the floor-plans card's view-more link and the container that holds its rows, and nulls
 * both in reset.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

// Injector for com.belvelix.realtor.listingdetail.card.FloorPlansCard
public class FloorPlansCard$$ViewInjector<T extends FloorPlansCard> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Find and fill all the fields
		view = (View) finder.findRequiredView(source, R.id.view_more_link, "field 'mViewMoreLink'");
        target.viewMoreLink = finder.castView(view, R.id.view_more_link, "field 'mViewMoreLink'");
		view = (View) finder.findRequiredView(source, R.id.floor_plan_card_rows_root, "field 'mRowsRoot'");
        // rowsRoot is cast to ViewGroup, which onModelSet relies on to remove and add floor-plan
        // rows; a missing id makes findRequiredView throw.
        target.rowsRoot = finder.castView(view, R.id.floor_plan_card_rows_root, "field 'mRowsRoot'");
	}

	@Override
	public void reset(final T target) {
        // Reset state of all the views
		target.viewMoreLink = null;
        target.rowsRoot = null;
	}
}
