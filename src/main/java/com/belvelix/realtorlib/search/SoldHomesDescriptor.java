/*
 * Returns the localized sold-homes label when the criteria is a sold search and null otherwise;
 * because of the cast, non-sale criteria throw ClassCastException.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

class SoldHomesDescriptor extends SearchCriteriaDescriptor {
    @Override
    public String get(FormSearchCriteria c) {
        SaleSearchCriteria criteria = (SaleSearchCriteria) c;
        return criteria.isSoldSearch() ? RealtorBaseApplication.getInstance().getString(R.string.sold_homes) : null;
    }
}
