/*
 * Adds nothing to IdSearchCriteria but the heading text. The ids and sort settings pass straight
 * through, and IdSearchCriteria uses the heading for every description it builds.
 */
package com.belvelix.realtor.search.criteria;

import com.belvelix.realtor.R;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.util.Collection;

/**
 * By-id criteria for the user's saved (favorite) listings.
 */
public class FavoriteListingsSearchCriteria extends IdSearchCriteria {
    private static final long serialVersionUID = 1L;

    public FavoriteListingsSearchCriteria(SortStyle[] sortStyleOptions, SortStyle sortStyle,
                              Collection<PropertyIndex> listingIds) {
        // headerPrefix is -1, as in the contacted and hidden criteria. The ids are copied in the
        // parent, so the caller may go on changing its collection.
        super(sortStyleOptions, sortStyle, -1, listingIds);
    }

    @Override
    public String getFormattedDescription() {
        // This string is what the short description returns. The result header wraps it with the
        // count through the srp_header_id_property plural, and a negative count shows it alone.
        return getString(R.string.favorite_listings);
    }
}
