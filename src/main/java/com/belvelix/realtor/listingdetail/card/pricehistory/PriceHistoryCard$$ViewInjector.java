/*
 * Binds the price history card's views by id. inject finds each required view in the source, casts
 * the value change, summary, source and memo TextViews and the price TableLayout to their types,
 * and stores the separator and the mortgage-rate link as plain Views; reset nulls all seven
 * fields.
 */
package com.belvelix.realtor.listingdetail.card.pricehistory;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class PriceHistoryCard$$ViewInjector<T extends PriceHistoryCard> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the inflated layout, naming the field
    // from the quoted description, so every id here must exist in the card's layout.
    view = finder.findRequiredView(source, R.id.value_change_percentage, "field 'mValueChangePercentage'");
    target.valueChangePercentage = (TextView) finder.castView(view, R.id.value_change_percentage, "field 'mValueChangePercentage'");
    view = finder.findRequiredView(source, R.id.price_history_sumamry, "field 'mPriceHistorySummary'");
    target.priceHistorySummary = (TextView) finder.castView(view, R.id.price_history_sumamry, "field 'mPriceHistorySummary'");
    view = finder.findRequiredView(source, R.id.price_history_list, "field 'mPriceDataTable'");
    target.priceDataTable = (TableLayout) finder.castView(view, R.id.price_history_list, "field 'mPriceDataTable'");
    view = finder.findRequiredView(source, R.id.source, "field 'mPriceHistorySourceText'");
    target.priceHistorySourceText = (TextView) finder.castView(view, R.id.source, "field 'mPriceHistorySourceText'");
    view = finder.findRequiredView(source, R.id.price_history_memo, "field 'mPriceHistoryMemoText'");
    target.priceHistoryMemoText = (TextView) finder.castView(view, R.id.price_history_memo, "field 'mPriceHistoryMemoText'");
    // These two fields are plain View, so no cast is made and any view type carrying the id fits.
    view = finder.findRequiredView(source, R.id.summary_detail_seperator, "field 'mSeperator'");
    target.summaryDetailSeparator = view;
    view = finder.findRequiredView(source, R.id.check_mortgage_rates_link, "field 'mCheckMortgageRateLink'");
    target.checkMortgageRateLink = view;
  }

  @Override public void reset(T target) {
    target.valueChangePercentage = null;
    target.priceHistorySummary = null;
    target.priceDataTable = null;
    target.priceHistorySourceText = null;
    target.priceHistoryMemoText = null;
    target.summaryDetailSeparator = null;
    target.checkMortgageRateLink = null;
  }
}
