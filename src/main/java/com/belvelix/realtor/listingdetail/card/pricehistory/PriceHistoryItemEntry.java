/*
 * Shows one sold-history row of the price history table: updateView makes the row visible and
 * fills the date in slash form and the listing price as currency, while clearView hides the row.
 */
package com.belvelix.realtor.listingdetail.card.pricehistory;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.model.domain.property.SoldHistory;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.realtor.util.Formatters;
import com.obdato.android.lib.R;

public class PriceHistoryItemEntry extends AbstractModelView<SoldHistory> {

    TextView dateText;

    TextView priceText;

    public PriceHistoryItemEntry(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_price_history_item_entry;
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected void clearView() {
        setVisibility(GONE);
    }

    @Override
    protected void updateView() {
        setVisibility(VISIBLE);
        dateText.setText(DateUtils.DateToString.formatSlashDate(getModel().date));
        // The price is wrapped in a Float and truncated by longValue, so a fractional amount such
        // as 349999.9 shows as 349999.
        priceText.setText(formatPrice(new Float(getModel().listing.price).longValue()));
    }

    @Override
    protected SoldHistory getMockObject() {
        return null;
    }

    private String formatPrice(long price) {
        // A price that truncates to 0, such as 0.5, shows a fixed resource string instead of a
        // currency amount.
        if (price == 0) {
            return getContext().getResources().getString(2131231418);
        } else {
            return Formatters.formatCurrency(price);
        }
    }
}
