/*
 * Renders one TaxHistory record as a table row showing its year, tax paid and total assessment.
 * Zero amounts are shown as a fixed text resource instead of a price. TaxHistoryCard creates one
 * entry per item and hands it the record with setModel.
 */
package com.belvelix.realtor.listingdetail.card.taxhistory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.model.domain.property.TaxHistory;
import com.belvelix.realtor.util.Formatters;
import com.obdato.android.lib.R;

public class TaxHistoryCardItemEntry extends AbstractModelView<TaxHistory>
{

    TextView mTaxYearText;

    TextView mTaxPaidText;

    TextView mTotalAssessmentText;

    public TaxHistoryCardItemEntry(Context context)
    {
        super(context);
    }

    @Override protected int getLayoutId()
    {
        return R.layout.ldp_tax_hitory_card_item_entry;
    }

    @Override protected void bindViews()
    {
        ButterKnife.inject(this);
    }

    @Override protected void clearEntry()
    {
        setVisibility(View.GONE);
    }

    @Override protected void populate()
    {
        setVisibility(VISIBLE);

        mTaxYearText.setText(getModel().year);
        mTaxPaidText.setText(formatAmount(getModel().tax));

        // A missing assessment counts as 0 and a negative total is clamped to 0. For a total of
        // -500 the row shows the zero text, not a negative price.
        long totalAmount = getModel().assessment == null ? 0 : getModel().assessment.total;
        totalAmount = (totalAmount < 0) ? 0 : totalAmount;
        mTotalAssessmentText.setText(formatAmount(totalAmount));
    }

    @Override protected TaxHistory getMockObject()
    {
        return null;
    }

    /**
     * 0 maps to the resource string and any other value goes through Formatters.formatPrice, so a
     * tax of 0 and a missing assessment read the same.
     */
    private String formatAmount(long amount)
    {
        String formattedPrice = amount == 0 ?
                getContext().getResources().getString(2131231418) :
                Formatters.formatPrice(amount);
        return formattedPrice;
    }
}
