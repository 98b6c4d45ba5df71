/*
 * Holds a phone description and number read from a JSON object, adding a space after a
 * parenthesized area code.
 */
package com.belvelix.realtor.listing;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class Phone {
    private String description;
    private String number;

    public Phone applyJson(final StrictJsonObject jsonObject) throws JsonException {
        // The capitalized keys are read first; the lowercase keys serve only as fallback defaults.
        // Returning this allows chaining after construction.
        description = jsonObject.optString("Description", jsonObject.optString("desc"));
        number = formatPhoneNumber(jsonObject.optString("Value", jsonObject.optString("number")));
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getNumber() {
        return number;
    }

    private String formatPhoneNumber(String phoneNumber) {
        // Only the first match changes: "(555)1234567" becomes "(555) 1234567". A null input
        // becomes an empty string.
        return phoneNumber == null? "" : phoneNumber.replaceFirst("(\\(\\d\\d\\d\\))(\\d)", "$1 $2");
    }
}
