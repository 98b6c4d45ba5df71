/*
 * Copies three view references into a TaxHistoryCard from a view source by id, and clears them
 * again on reset. The card's bindViews reaches this class through ButterKnife.inject, and the
 * card's populate and clearCard need these fields set first.
 */
package com.belvelix.realtor.listingdetail.card.taxhistory;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class TaxHistoryCard$$ViewInjector<T extends TaxHistoryCard> implements ButterKnife.Injector<T>
{
    public void reset(T t)
    {
        t.mTaxDataTable = null;
        t.mTaxHistorySourceText = null;
        t.mTaxHistoryMemoText = null;
    }

    /**
     * Each lookup is required, so a layout missing one of these ids fails with the field name in
     * the message, and castView checks that the view matches the field's type.
     */
    @SuppressWarnings("unchecked") public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tax_history_list, "field 'mTaxDataTable'");
        target.mTaxDataTable = (TableLayout) finder.castView(view, R.id.tax_history_list, "field 'mTaxDataTable'");
        view = (View) finder.findRequiredView(source, R.id.source, "field 'mTaxHistorySourceText'");
        target.mTaxHistorySourceText = (TextView) finder.castView(view, R.id.source, "field 'mTaxHistorySourceText'");
        view = (View) finder.findRequiredView(source, R.id.tax_history_memo, "field 'mTaxHistoryMemoText'");
        target.mTaxHistoryMemoText = (TextView) finder.castView(view, R.id.tax_history_memo, "field 'mTaxHistoryMemoText'");
    }
}
