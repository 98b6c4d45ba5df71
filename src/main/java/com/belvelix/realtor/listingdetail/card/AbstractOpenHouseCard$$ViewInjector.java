/*
 * Binds the open-house card's schedule button. inject looks the view up by id in source, casts it
 * and stores it in schedulePrivateShowingButton, and reset clears that field again.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

// Injector for com.belvelix.realtor.listingdetail.card.AbstractOpenHouseCard
public class AbstractOpenHouseCard$$ViewInjector<T extends AbstractOpenHouseCard> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Find and fill all the fields
		view = (View) finder.findRequiredView(source, R.id.schedule_private_showing, "field 'mSchedulePrivateShowing'");
        // castView checks the found view against the field's TextView type, and findRequiredView
        // before it throws if the layout has no view with that id.
        target.schedulePrivateShowingButton = finder.castView(view, R.id.schedule_private_showing, "field 'mSchedulePrivateShowing'");
	}

	@Override
	public void reset(final T target) {
        // Reset state of all the views
		target.schedulePrivateShowingButton = null;
	}
}
