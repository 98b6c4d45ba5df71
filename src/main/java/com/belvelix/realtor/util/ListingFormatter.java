/*
 * Rewrites fields of the given RealtyEntity in place through Formatters; nothing is returned, and
 * the caller's entity is changed.
 */
package com.belvelix.realtor.util;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;

public class ListingFormatter {

    /*Sets beds, baths, lot size and sqft so null isn't displayed*/
    public static void format(Context context, RealtyEntity re) {
        // A blank value or the literal "0" is replaced by the formatted zero count; anything else
        // is reformatted from its text.
        if (Strings.isBlank(re.beds) || re.beds.equals("0")) {
            re.beds = Formatters.formatBedsCount(context, 0);
        } else {
            re.beds = Formatters.formatBedsText(context, re.beds);
        }

        // When both full and half counts exist, they take priority over any baths text.
        if (re.baths_half != null && re.baths_full != null) {
            re.baths = Formatters.formatBathsFullHalf(context, re.baths_full, re.baths_half);
        } else if (Strings.isBlank(re.baths) || re.baths.equals("0")) {
            re.baths = Formatters.formatBathsCount(context, 0.0f);
        } else {
            re.baths = Formatters.formatBathsText(context, re.baths);
        }

        // Lowercasing applies to every non-blank result, whichever branch produced it.
        if (Strings.isNotBlank(re.baths)) {
            re.baths = re.baths.toLowerCase();
        }

        // Lot size and sqft are filled only when blank; existing values are kept as they are.
        if (Strings.isBlank(re.lot_size)) {
            re.lot_size = Formatters.formatLotSize(context, 0, true);
        }
        if (Strings.isBlank(re.sqft)) {
            re.sqft = Formatters.formatSqft(context, 0, true);
        }
    }
}
