/*
 * Keeps a price EditText readable while letting it be edited. When the field gains focus, its
 * commas are stripped and up to nine characters may be typed. When it loses focus, the number is
 * shown with US thousands separators, the length is capped to that text, and the listener is told
 * the price changed. Text that does not parse as a long, empty text included, is cleared instead.
 */
package com.belvelix.realtor.search.quickfilter.legacy;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.belvelix.realtor.search.quickfilter.IPriceChangedListener;
import com.belvelix.realtor_core.utils.Strings;

import java.text.NumberFormat;
import java.util.Locale;

class PriceFocusChangeListener implements View.OnFocusChangeListener {
    private IPriceChangedListener mListener;

    PriceFocusChangeListener(IPriceChangedListener listener) {
        mListener = listener;
    }

    /**
     * Groups digits with US separators, so 1250000 becomes "1,250,000".
     */
    static String formatPrice(long price) {
        return NumberFormat.getIntegerInstance(Locale.US).format(price);
    }

    private void populateFormattedPrice(boolean hasFocus, EditText editText, long value) {
        String str = null;
        // If something is on the field or value is positive
        if (Strings.isNonEmpty(editText.getText().toString()) || value > 0) {
            int len;
            InputFilter[] filterArray = new InputFilter[1];
            if (hasFocus) { // if we focus, show raw number
                str = editText.getText().toString().replace(",", "");
                len = 9;
                filterArray[0] = new InputFilter.LengthFilter(len);
            } else {
                str = formatPrice(value);
                // The cap equals the formatted length, so the shown text fits exactly and nothing
                // more can be typed until focus returns.
                filterArray[0] = new InputFilter.LengthFilter(str.length());
                mListener.onPriceChanged();
            }

            editText.setFilters(filterArray);
            editText.setText(str);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        long value;
        try {
            value = Long.parseLong(editText.getText().toString().replace(",", ""));
        } catch (Exception e) {
            editText.setText("");
            return;
        }
        populateFormattedPrice(hasFocus, editText, value);
    }
}
