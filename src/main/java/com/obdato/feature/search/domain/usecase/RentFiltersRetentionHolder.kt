package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRentFilters

/**
 * Holds rent-specific filters that need to be retained when user switches status tabs.
 */
class RentFiltersRetentionHolder {
    /**
     * Null means nothing is saved. Restoring clears it, so saved filters apply once.
     */
    var savedRentFilters: SearchRentFilters? = null
}
