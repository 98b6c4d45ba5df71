/*
 * Builds a localized description of the bath range in form search criteria. The whole number of
 * baths picks the plural form, and the fractional part is rounded down to a quarter step and added
 * as a fraction string. A bound of zero counts as unset. Returns null when both bounds are zero.
 */
package com.belvelix.realtorlib.search;

import android.content.res.Resources;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

class BathsDescriptor extends SearchCriteriaDescriptor {

    @Override
    public String get(FormSearchCriteria search) {

        String descriptor = null;
        Resources res = RealtorBaseApplication.getInstance().getResources();

        int minBaths = (int) search.getMinBaths();

        // This is the fraction left after truncation; e.g. a minimum of 2.6 gives 2 whole baths
        // and 0.6, which maps to the one-half string.
        float fractionalMinBath = (float) (search.getMinBaths() - minBaths);
        int fractionalMinBathStringId = getFractionalBathStringId(fractionalMinBath);

        int maxBaths = (int) search.getMaxBaths();

        float fractionalMaxBath = (float) (search.getMaxBaths() - maxBaths);
        int fractionalMaxBathStringId = getFractionalBathStringId(fractionalMaxBath);

        // With only a minimum set, the plural form is picked by the whole-bath count, so 1.5 uses
        // quantity 1 with the one-half fraction.
        if (minBaths > 0 && maxBaths == 0) {
            descriptor =
                    res.getQuantityString(R.plurals.number_baths_min_only, minBaths, minBaths,
                            res.getString(fractionalMinBathStringId));
        } else if (minBaths == 0 && maxBaths > 0) {
            descriptor =
                    res.getQuantityString(R.plurals.number_baths_max_only, maxBaths, maxBaths,
                            res.getString(fractionalMaxBathStringId));
        } else if (minBaths > 0 && maxBaths > 0) {
            // When both bounds are set, the ranged string is built with getString, with no plural
            // selection; each bound keeps its own fraction.
            descriptor =
                    RealtorBaseApplication
                            .getInstance()
                            .getResources()
                            .getString(R.string.number_baths_ranged, minBaths,
                                    res.getString(fractionalMinBathStringId), maxBaths,
                                    res.getString(fractionalMaxBathStringId));
        }

        return descriptor;
    }

    private static int getFractionalBathStringId(float fractionalBath) {
        int stringId;
        // Thresholds round down: 0.8 gives three quarters, 0.3 gives one quarter, and anything
        // below 0.25 gives the empty string resource.
        if (fractionalBath >= 0.75) {
            stringId = R.string.fraction_three_quarters;
        } else if (fractionalBath >= 0.5) {
            stringId = R.string.fraction_one_half;
        } else if (fractionalBath >= 0.25) {
            stringId = R.string.fraction_one_quarter;
        } else {
            stringId = R.string.empty;
        }
        return stringId;
    }
}
