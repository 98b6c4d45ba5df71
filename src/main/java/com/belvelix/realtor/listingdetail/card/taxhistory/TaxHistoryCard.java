/*
 * Shows a listing's tax history as a card. populate hides the card when the model marks the
 * history restricted or suppressed. Otherwise it fills a table with a header row and one striped
 * entry view per TaxHistory item, and sets a source line and a memo. The fields are set by the
 * injector during bindViews and must be bound before populate or clearCard run.
 */
package com.belvelix.realtor.listingdetail.card.taxhistory;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.javalib.model.domain.property.TaxHistory;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.obdato.android.lib.R;

public class TaxHistoryCard extends AbstractModelCardView<RealtyEntityDetail>
{

    TableLayout mTaxDataTable;

    TextView mTaxHistorySourceText;

    TextView mTaxHistoryMemoText;

    public TaxHistoryCard(Context context)
    {
        super(context);
    }

    public TaxHistoryCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Drops all rows and hides the card; populate rebuilds the rows from scratch when the card is
     * filled again.
     */
    @Override protected void clearCard()
    {
        mTaxDataTable.removeAllViews();
        setVisibility(View.GONE);
    }

    @Override protected void populate()
    {
        if (getModel().isTaxHistoryRestricted() || getModel().isTaxHistorySuppressed())
        {
            setVisibility(View.GONE);
        }
        else
        {
            setVisibility(VISIBLE);
            // Rows are rebuilt on every populate, so calling it again for the same model does not
            // duplicate entries.
            mTaxDataTable.removeAllViews();

            // A null list counts as empty and takes the "not provided" branch, so addTaxEntries
            // never iterates a null list.
            int taxHistoryItemCount = (getModel().getTaxHistory() == null) ? 0 : getModel().getTaxHistory().size();
            if (taxHistoryItemCount == 0)
            {
                // if there are no entries, show the source as unavailable and hide the memo
                setVisibility(VISIBLE);
                mTaxHistoryMemoText.setVisibility(GONE);

                String source = getContext().getResources().getString(R.string.tax_information_not_provided);
                mTaxHistorySourceText.setText(Html.fromHtml("<i>" + source + "</i>"));
            }
            else
            {
                setVisibility(VISIBLE);
                mTaxHistoryMemoText.setVisibility(VISIBLE);

                addHeader();
                addTaxEntries();
                mTaxHistorySourceText.setText(getResources()
                        .getString(R.string.source_public_records));
            }
        }
    }

    @Override protected void bindViews()
    {
        ButterKnife.inject(this);
    }

    @Override protected int getLayoutId()
    {
        return R.layout.ldp_tax_history_card;
    }

    @Override protected RealtyEntityDetail getMockObject()
    {
        return null;
    }

    /**
     * The header is inflated without a parent, so the layout_* attributes on its root are not
     * applied. It is always the table's first row.
     */
    private void addHeader()
    {
        final View header = getLayoutInflater()
                .inflate(R.layout.ldp_tax_history_card_items_header, null);
        mTaxDataTable.addView(header);
    }

    private void addTaxEntries()
    {
        // Striping counts entry rows only. The flag starts false and flips after each check, so
        // three items get default, alternate and default backgrounds.
        boolean isOdd = false;
        for (final TaxHistory item : getModel().getTaxHistory())
        {
            final TaxHistoryCardItemEntry entry = new TaxHistoryCardItemEntry(getContext());
            if (isOdd)
            {
                isOdd = !isOdd;
                entry.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alternate_item_entry_background));
            }
            else
            {
                isOdd = !isOdd;
            }

            entry.setModel(item);
            mTaxDataTable.addView(entry);
        }
    }
}
