/*
 * Converts a home-age label into a HomeAge. "Any" and "New Construction" must match exactly; every
 * other label is matched by the number embedded in its text.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.util.Strings;

public class HomeAgeValueHolder extends ValueHolder<HomeAge> {
    @Override
    HomeAge parseValue(String value, int index) {
        HomeAge result;
        if (value.equals("Any")) {
            result = HomeAge.ANY;
        } else if (value.equals("New Construction")) {
            result = HomeAge.NEW_CONSTRUCTION;
        } else {
            // A label whose embedded digits parse to 20 maps to TWENTY. Any number other than 5,
            // 10, 20, 50 or 51 throws IllegalArgumentException, and the index argument is not
            // used.
            int parseEmbeddedDigits = Strings.parseEmbeddedDigits(value);
            switch (parseEmbeddedDigits) {
                case 5:
                    result = HomeAge.FIVE;
                    break;
                case 10:
                    result = HomeAge.TEN;
                    break;
                case 20:
                    result = HomeAge.TWENTY;
                    break;
                case 50:
                    result = HomeAge.FIFTY;
                    break;
                case 51:
                    result = HomeAge.FIFTY_ONE_PLUS;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown home age value: " + value);
            }
        }

        return result;
    }
}
