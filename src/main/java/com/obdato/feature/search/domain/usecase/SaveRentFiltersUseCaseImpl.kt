/*
 * While the status is for rent, stores the input's rent filters in the shared holder so a later
 * switch back can restore them.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import javax.inject.Inject

class SaveRentFiltersUseCaseImpl @Inject constructor(
    private val retentionHolder: RentFiltersRetentionHolder,
) : SaveRentFiltersUseCase {

    override fun saveRentFilters(
        searchInput: SearchInput,
        currentStatus: SearchPropertyStatus?,
    ) {
        // Other statuses leave any earlier saved value in place.
        if (currentStatus == SearchPropertyStatus.FOR_RENT) {
            retentionHolder.savedRentFilters = searchInput.filters.rentFilters
        }
    }
}
