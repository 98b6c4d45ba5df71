package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchRentFilters
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Holds rent-specific filters that need to be retained when user switches status tabs.
 */
@ViewModelScoped
class RentFiltersRetentionHolder @Inject constructor() {
    /**
     * Null means nothing is saved. Restoring clears it, so saved filters apply once.
     */
    var savedRentFilters: SearchRentFilters? = null
}
