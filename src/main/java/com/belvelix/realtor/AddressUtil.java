package com.belvelix.realtor;

import android.location.Address;

import com.belvelix.realtor_core.utils.Strings;

import java.util.Locale;

/**
 * Turns a formatted address such as "123 Main St, Springfield, IL 62701" back into an
 * android.location.Address: street, city, then state code and postal code.
 */
public class AddressUtil {

    private AddressUtil() {
    }

    /**
     * Parts that are missing stay unset on the result; a null or empty string gives an empty
     * Address.
     */
    public static Address stringToAddress(String formattedAddress) {
        Address address = new Address(Locale.getDefault());
        if (Strings.isNullOrEmpty(formattedAddress)) {
            return address;
        }
        String[] parts = formattedAddress.split(",");
        if (parts.length > 0) {
            address.setAddressLine(0, parts[0].trim());
        }
        if (parts.length > 1) {
            address.setLocality(parts[1].trim());
        }
        if (parts.length > 2) {
            String[] stateAndPostalCode = parts[2].trim().split("\\s+", 2);
            address.setAdminArea(stateAndPostalCode[0]);
            if (stateAndPostalCode.length > 1) {
                address.setPostalCode(stateAndPostalCode[1]);
            }
        }
        return address;
    }
}
