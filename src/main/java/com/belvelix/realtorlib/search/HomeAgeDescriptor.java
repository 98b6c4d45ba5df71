/*
 * Produces the summary text for a sale search's home age, returning null when the age is unset or
 * ANY.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

class HomeAgeDescriptor extends SearchCriteriaDescriptor {
    @Override
    public String get(FormSearchCriteria c) {
        // The cast is unchecked, so only a SaleSearchCriteria may be passed.
        SaleSearchCriteria criteria = (SaleSearchCriteria)c;
        if (criteria.getHomeAge() != null && criteria.getHomeAge() != HomeAge.ANY) {
            return criteria.getHomeAge().getDisplayValue(RealtorBaseApplication.getInstance());
        } else {
            return null;
        }
    }
}
