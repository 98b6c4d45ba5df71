/*
 * Focus listener for price EditTexts. On every focus change, onFocusChange strips commas from the
 * text and parses it as a long; text that fails to parse is cleared. On focus gain,
 * populateFormattedPrice leaves the digits without commas for editing. On focus loss, it writes
 * the parsed number back and notifies the IPriceChangedListener.
 */
package com.belvelix.realtor.search.quickfilter.uplift;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.belvelix.realtor.search.quickfilter.IPriceChangedListener;
import com.belvelix.realtor_core.utils.Strings;

class PriceFocusChangeListener implements View.OnFocusChangeListener {
    private final IPriceChangedListener mListener;

    PriceFocusChangeListener(IPriceChangedListener listener) {
        mListener = listener;
    }

    private void populateFormattedPrice(boolean hasFocus, EditText editText, long price) {

        // This returns early when the text is empty and the parsed price is zero or below, so
        // nothing is rewritten and no callback fires.
        if (!Strings.isNonEmpty(editText.getText().toString()) && price <= 0)
            return;

        final InputFilter[] fArray = new InputFilter[1];
        // for the input value alone
        fArray[0] = new InputFilter.LengthFilter(9);

        String newPrice;
        if (hasFocus) {
            newPrice = editText.getText().toString().replace(",", "");
        } else {
            // For example, "1,250,000" on focus loss parses to 1250000, and the field shows
            // "1250000". The listener is told before the text is replaced.
            newPrice = String.valueOf(price);
            mListener.onPriceChanged();
        }
        editText.setFilters(fArray);
        editText.setText(newPrice);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        long price;
        try {
            // Empty or non-numeric text, such as "abc", throws here. The field is then cleared and
            // the listener is not called.
            price = Long.parseLong(et.getText().toString().replace(",", ""));
        } catch (Exception e) {
            et.setText("");
            return;
        }
        populateFormattedPrice(hasFocus, et, price);
    }
}
