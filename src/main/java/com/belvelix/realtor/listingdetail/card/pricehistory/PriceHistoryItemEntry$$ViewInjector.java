/*
 * Binds a price history row's date and price TextViews by id into the target's fields, throwing if
 * either id is missing, and reset clears both fields.
 */
package com.belvelix.realtor.listingdetail.card.pricehistory;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class PriceHistoryItemEntry$$ViewInjector<T extends PriceHistoryItemEntry> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'mDateText'");
    target.dateText = (TextView) finder.castView(view, R.id.date, "field 'mDateText'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPriceText'");
    target.priceText = (TextView) finder.castView(view, R.id.price, "field 'mPriceText'");
  }

  @Override public void reset(T target) {
    target.dateText = null;
    target.priceText = null;
  }
}
