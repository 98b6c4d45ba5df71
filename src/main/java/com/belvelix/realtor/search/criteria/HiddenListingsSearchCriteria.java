/*
 * A thin IdSearchCriteria whose only own behaviour is its heading text. The parent owns the ids,
 * the sort options and all the search-type answers.
 */
package com.belvelix.realtor.search.criteria;

import com.belvelix.realtor.R;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.util.Collection;

/**
 * By-id criteria for the listings the user has hidden.
 */
public class HiddenListingsSearchCriteria extends IdSearchCriteria {
    private static final long serialVersionUID = 1L;

    public HiddenListingsSearchCriteria(SortStyle[] sortStyleOptions, SortStyle sortStyle,
                              Collection<PropertyIndex> listingIds) {
        // headerPrefix is -1, the same as for the contacted and favorite lists. The parent keeps
        // its own copy of listingIds.
        super(sortStyleOptions, sortStyle, -1, listingIds);
    }

    @Override
    public String getFormattedDescription() {
        // This heading is also the short description. For a result count such as 5, the parent
        // adds it and 5 to the plural header.
        return getString(R.string.hidden_listings);
    }
}
