/*
 * Formats a phone field as (AAA) BBB-CCCC while the user types. afterTextChanged replaces the
 * whole text with the output of formatPhoneNumber, and a flag stops that replacement from starting
 * a second formatting pass.
 */
package com.belvelix.leadform.util;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtor_core.utils.Strings;

public class PhoneNumberFormattingTextWatcher extends StubTextWatcher {

    @NonNull
    public static String formatPhoneNumber(final String pNumber) {
        String number = Strings.digitsOnly(pNumber);
        int length = number.length();
        // A single leading 1 is dropped, so "15551234567" becomes "5551234567" (length 10) and
        // formats as "(555) 123-4567". Input "5551" gives "(555) 1", and digits past the tenth are
        // cut off.
        if (length > 0 && number.charAt(0) == '1') {
            length--;
            number = number.substring(1);
        }

        final String areaCode = number.substring(0, Math.min(length, 3));
        String nextThree = null;
        String nextFour = null;

        if (length > 3) {
            nextThree = number.substring(3, Math.min(length, 6));
        }
        if (length > 6) {
            nextFour = number.substring(6, Math.min(length, 10));
        }

        if (length == 0) {
            return "";
        } else if (length < 4) {
            return String.format("(%s", areaCode);
        } else if (length < 7) {
            return String.format("(%s) %s", areaCode, nextThree);
        } else {
            return String.format("(%s) %s-%s", areaCode, nextThree, nextFour);
        }
    }

    private boolean isInAfterTextChanged = false;

    public void afterTextChanged(Editable editable) {
        // The replace call below triggers afterTextChanged again; this flag makes that nested call
        // return at once.
        if (isInAfterTextChanged) {
            return;
        }
        isInAfterTextChanged = true;
        editable.replace(0, editable.length(), formatPhoneNumber(editable.toString()));
        isInAfterTextChanged = false;
    }
}
