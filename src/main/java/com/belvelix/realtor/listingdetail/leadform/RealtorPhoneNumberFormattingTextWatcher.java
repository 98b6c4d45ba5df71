/*
 * Rewrites a phone field into the form "(AAA) PPP-NNNN" after every edit. It keeps digits only,
 * drops one leading 1 and caps the number at ten digits, so "15551234567" becomes "(555)
 * 123-4567". Partial input is shown in partial form, such as "(555" or "(555) 12".
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.text.Editable;
import android.text.TextWatcher;

import com.belvelix.javalib.utils.Strings;

public class RealtorPhoneNumberFormattingTextWatcher implements TextWatcher {

    private boolean isFormatting;

    private String formatPhoneNumber(String input) {
        String digitsOnly = Strings.digitsOnly(input);
        String phoneNumber = null;
        String areaCode = null;
        String prefix = null;
        int length = digitsOnly.length();
        // Only the first leading 1 is dropped: "11234" becomes "1234" and is shown as "(123) 4".
        if (length > 0 && digitsOnly.charAt(0) == '1') {
            digitsOnly = digitsOnly.substring(1);
            length = digitsOnly.length();
        }

        areaCode = digitsOnly.substring(0, Math.min(length, 3));
        if (length > 3) {
            prefix = digitsOnly.substring(3, Math.min(length, 6));
        }
        if (length > 6) {
            // Digits past the tenth are discarded, so typing more does not lengthen the text.
            phoneNumber = digitsOnly.substring(6, Math.min(length, 10));
        }

        return length == 0 ? "" :
                length < 4 ? String.format("(%s", areaCode) :
                        length < 7 ? String.format("(%s) %s", areaCode, prefix) :
                                String.format("(%s) %s-%s", areaCode, prefix, phoneNumber);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // To prevent infinite loops
        if (isFormatting) {
            return;
        }
        isFormatting = true;

        // Replacing the text fires afterTextChanged again, and the flag makes that nested call
        // return at once.
        s.replace(0, s.length(), formatPhoneNumber(s.toString()));

        // To prevent infinite loops
        isFormatting = false;
    }
}
