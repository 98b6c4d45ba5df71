/*
 * One table row for a property history entry, showing its date, event name and price, plus an
 * indicator view from the row layout.
 */
package com.belvelix.ldplib.card.history.propertyhistory;

import android.content.Context;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.card.history.AbstractHistoryTableEntry;
import com.belvelix.ldplib.model.PropertyHistory;
import com.belvelix.realtor_core.utils.DateUtils;

public class PropertyHistoryTableEntry extends
    AbstractHistoryTableEntry<PropertyHistory> {

  private TextView dateText;
  private TextView eventText;
  private TextView priceText;

  public PropertyHistoryTableEntry(Context context) {
    super(context);
  }

  @Override
  protected void bindDataToViews() {
    // Made visible before the event-name check, so a row whose event name is null or empty stays
    // visible, but this call sets none of its texts.
    setVisibility(VISIBLE);
    PropertyHistory history = getModel();
    if (history.getEventName() == null || history.getEventName()
        .isEmpty()) {
      return;
    }
    dateText.setText(
        DateUtils.DateToString.getLocalTimeZoneMonthDayYearSlashesStr(
            history.getDate()));
    eventText.setText(history.getEventName());
    // A price of exactly zero shows a double dash instead of a formatted price.
    priceText.setText(history.getPrice() == 0 ? getResources().getString(com.obdato.android.lib.R.string.double_dash)
            : ListingFormatters.formatPrice(history.getPrice()));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.row_landing_property_history_table;
  }

  @Override
  protected void initializeViews() {
    dateText = findViewById(R.id.row_date);
    priceText = findViewById(R.id.row_price);
    eventText = findViewById(R.id.row_text);
    // indicator is an inherited field, filled here from the row layout.
    indicator = findViewById(R.id.property_history_indicator);
    ViewCompat.w0(indicator, 64);
  }
}
