/*
 * One table row for a tax history entry, showing the tax year, tax amount and total assessed
 * value, plus indicator and new-icon views.
 */
package com.belvelix.ldplib.card.history.taxhistory;

import android.content.Context;
import android.widget.TextView;

import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.card.history.AbstractHistoryTableEntry;
import com.belvelix.ldplib.model.TaxHistory;

public class TaxHistoryTableEntry extends
    AbstractHistoryTableEntry<TaxHistory> {

  private TextView yearText;
  private TextView taxAmountText;
  private TextView assessedValueText;

  public TaxHistoryTableEntry(Context context) {
    super(context);
  }

  @Override
  protected void bindDataToViews() {
    setVisibility(VISIBLE);
    yearText.setText(getModel().getTaxYear());
    // Tax amounts of zero or less show a long dash instead of a formatted price.
    taxAmountText.setText(getModel().getTaxAmount() > 0L
          ? ListingFormatters.formatPrice(getModel().getTaxAmount())
          : getResources().getString(com.obdato.android.lib.R.string.single_long_dash));
    // The total is checked for null before the comparison so a null is never unboxed.
    // getAssessment() itself must be non-null here. A missing, zero or negative total shows a long
    // dash.
    assessedValueText.setText(getModel().getAssessment().getTotal() != null &&
        getModel().getAssessment().getTotal() > 0L
            ? ListingFormatters.formatPrice(getModel().getAssessment().getTotal())
            : getResources().getString(com.obdato.android.lib.R.string.single_long_dash));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.row_landing_tax_history_table;
  }

  @Override
  protected void initializeViews() {
    yearText = findViewById(R.id.tax_history_year);
    taxAmountText = findViewById(R.id.tax_history_tax_amount);
    assessedValueText = findViewById(R.id.tax_history_assessed_value);
    // indicator and newIcon are inherited fields, filled here from the row layout.
    indicator = findViewById(R.id.tax_history_indicator);
    newIcon = findViewById(R.id.tax_history_new);
  }
}
