/*
 * Turns a home-age label back into a HomeAge. It first matches the localized text for ANY, then
 * uses the number embedded in the label.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

public class HomeAgeValueHolder extends ValueHolder<HomeAge> {
     static final String LOG_TAG = HomeAgeValueHolder.class.getSimpleName();
    /**
     * Both static fields are computed when the class loads, so the application instance must
     * already exist, and the cached label does not follow a later resource change.
     */
    private static final Context ctxt = RealtorBaseApplication.getInstance();
    private static final String TEXT_ANY = ctxt.getResources().getStringArray(R.array.home_age)[HomeAge.ANY.ordinal()];

    @Override
    HomeAge parseValue(String s, int index) {
        final HomeAge age;
        // Compared against the ANY entry of the same home_age array that getDisplayValue reads.
        if (s.equals(TEXT_ANY)) {
            age = HomeAge.ANY;
        } else {
            // A label whose embedded number is 20 maps to TWENTY. Any number other than 5, 10, 20,
            // 50 or 51 is logged and falls back to ANY rather than failing.
            switch (Strings.parseEmbeddedDigits(s)) {
                case 5:
                    age = HomeAge.FIVE;
                    break;
                case 10:
                    age = HomeAge.TEN;
                    break;
                case 20:
                    age = HomeAge.TWENTY;
                    break;
                case 50:
                    age = HomeAge.FIFTY;
                    break;
                case 51:
                    age = HomeAge.FIFTY_ONE_PLUS;
                    break;
                default:
                    RealtorLog.e(LOG_TAG, "Unknown home age value: " + s);
                    age = HomeAge.ANY;
                    break;
            }
        }
        return age;
    }
}
