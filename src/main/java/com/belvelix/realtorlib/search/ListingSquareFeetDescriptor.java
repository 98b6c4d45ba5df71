/*
 * Gives the criteria's listing square feet as formatted text, or null when the value is zero or
 * less.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.util.Formatters;

class ListingSquareFeetDescriptor extends SearchCriteriaDescriptor {

    @Override
    public String get(FormSearchCriteria criteria) {
        return criteria.getListingSquareFeet() > 0 ? Formatters.formatSquareFeet(criteria.getListingSquareFeet(), false) : null;
    }

}
