/*
 * Describes the bed range of form search criteria as a localized string. It uses min-only or
 * max-only plural text when one bound is zero, ranged text when both are positive, and null when
 * both are zero.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

class BedsDescriptor extends SearchCriteriaDescriptor {

    @Override
    public String get(FormSearchCriteria search) {
        String descriptor = null;
        int minBeds = search.getMinBeds();
        int maxBeds = search.getMaxBeds();
        // A minimum of 3 with a maximum of 0 yields the min-only plural with quantity 3.
        if (minBeds > 0 && maxBeds == 0) {
            descriptor =
                    RealtorBaseApplication.getInstance().getResources()
                            .getQuantityString(R.plurals.number_beds_min_only, minBeds, minBeds);
        } else if (minBeds == 0 && maxBeds > 0) {
            descriptor =
                    RealtorBaseApplication.getInstance().getResources()
                            .getQuantityString(R.plurals.number_beds_max_only, maxBeds, maxBeds);
        } else if (minBeds > 0 && maxBeds > 0) {
            descriptor =
                    RealtorBaseApplication.getInstance().getResources().getString(R.string.number_beds_ranged, minBeds, maxBeds);
        }
        return descriptor;
    }

}
