/*
 * Binds the key TextView and the value LinearLayout of a provider entry view: inject looks each up
 * by id in the source and casts it into the target's field, and reset sets both fields back to
 * null.
 */
package com.belvelix.realtor.listingdetail.card.listingprovidedby;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class ListingProvidedByCardItemEntry$$ViewInjector<T extends ListingProvidedByCardItemEntry> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, so both ids must be present; the
    // quoted string only names the field in that error.
    view = finder.findRequiredView(source, R.id.listing_provided_by_card_item_entry_key, "field 'mItemEntryKeyText'");
    target.keyText = (TextView) finder.castView(view, R.id.listing_provided_by_card_item_entry_key, "field 'mItemEntryKeyText'");
    view = finder.findRequiredView(source, R.id.listing_provided_by_card_item_entry_value_holder, "field 'mListingProvidedByCardItemEntryValueHolder'");
    target.valueHolder = (LinearLayout) finder.castView(view, R.id.listing_provided_by_card_item_entry_value_holder, "field 'mListingProvidedByCardItemEntryValueHolder'");
  }

  @Override public void reset(T target) {
    target.keyText = null;
    target.valueHolder = null;
  }
}
