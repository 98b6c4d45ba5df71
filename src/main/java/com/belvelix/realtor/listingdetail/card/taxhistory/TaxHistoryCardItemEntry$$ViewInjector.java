/*
 * Binds the year, tax paid and total assessment views of a TaxHistoryCardItemEntry by id, and
 * reset sets those fields back to null. TaxHistoryCardItemEntry.bindViews triggers it, and the
 * entry's populate depends on the fields it sets.
 */
package com.belvelix.realtor.listingdetail.card.taxhistory;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class TaxHistoryCardItemEntry$$ViewInjector<T extends TaxHistoryCardItemEntry> implements ButterKnife.Injector<T>
{
    public void reset(T t)
    {
        t.mTaxYearText = null;
        t.mTaxPaidText = null;
        t.mTotalAssessmentText = null;
    }

    /**
     * Missing ids fail here with the field name in the message, rather than surfacing later as a
     * null field.
     */
    @SuppressWarnings("unchecked") public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tax_year, "field 'mTaxYearText'");
        target.mTaxYearText = (TextView) finder.castView(view, R.id.tax_year, "field 'mTaxYearText'");
        view = (View) finder.findRequiredView(source, R.id.tax_paid, "field 'mTaxPaidText'");
        target.mTaxPaidText = (TextView) finder.castView(view, R.id.tax_paid, "field 'mTaxPaidText'");
        view = (View) finder.findRequiredView(source, R.id.total_assessment, "field 'mTotalAssessmentText'");
        target.mTotalAssessmentText = (TextView) finder.castView(view, R.id.total_assessment, "field 'mTotalAssessmentText'");
    }
}
