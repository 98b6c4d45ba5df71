/*
 * Popup anchored to a view that shows one property history entry's text, inflated from its own
 * layout.
 */
package com.belvelix.ldplib.card.history.propertyhistory;

import android.view.View;
import android.widget.TextView;

import com.belvelix.ldplib.R;
import com.belvelix.ldplib.card.history.AbstractHistoryPopup;
import com.belvelix.ldplib.model.PropertyHistory;

public class PropertyHistoryPopup extends AbstractHistoryPopup<PropertyHistory> {

  PropertyHistoryPopup(View anchor, PropertyHistory bindPoint) {
    super(anchor, bindPoint);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.popup_property_history;
  }

  @Override
  protected void bindView(PropertyHistory bindPoint) {
    TextView popupEventText = contentView.findViewById(R.id.indicator_text);

    // Shows the popup text when present, otherwise the event description, otherwise the
    // not-available abbreviation. A null or empty string counts as absent in both checks.
    if (bindPoint.getPopupText() != null && !bindPoint.getPopupText().isEmpty()) {
      popupEventText.setText(bindPoint.getPopupText());
    } else if (bindPoint.getEventDescription() != null && !bindPoint.getEventDescription().isEmpty()) {
      popupEventText.setText(bindPoint.getEventDescription());
    } else {
      popupEventText.setText(com.obdato.android.lib.R.string.not_available_abbr);
    }
  }
}
