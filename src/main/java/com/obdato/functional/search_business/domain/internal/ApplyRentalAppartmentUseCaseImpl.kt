/*
 * Rewrites a search input into an apartment rental search. The location is kept, and the price,
 * bedroom, bathroom and rent options (pets, specials, applications) are copied. The property type
 * becomes apartment only and the status mode becomes for-rent.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyType
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import com.obdato.functional.search_business.domain.usecase.ApplyRentalAppartmentUseCase
import javax.inject.Inject

class ApplyRentalAppartmentUseCaseImpl @Inject constructor() : ApplyRentalAppartmentUseCase {
    override fun applyRentalFilter(searchInput: SearchInput): SearchInput {
        val commonFilters = searchInput.filters.commonFilters
        val rentFilters = searchInput.filters.rentFilters
        // When commonFilters is null, every copied bound becomes null, so the result has no price
        // or room limits; a null rentFilters likewise nulls all rent options.
        val filters = SearchFiltersCommon(
            priceMin = commonFilters?.priceMin,
            priceMax = commonFilters?.priceMax,
            propertyType = listOf(SearchPropertyType.APARTMENT),
            bedroomsMin = commonFilters?.bedroomsMin,
            bedroomsMax = commonFilters?.bedroomsMax,
            bathroomsMin = commonFilters?.bathroomsMin,
            bathroomsMax = commonFilters?.bathroomsMax
        )
        val rentalFilters = SearchRentFilters(
            areCatsAllowed = rentFilters?.areCatsAllowed,
            areDogAllowed = rentFilters?.areDogAllowed,
            hasSpecials = rentFilters?.hasSpecials,
            acceptsApplications = rentFilters?.acceptsApplications
        )
        return SearchInput(
            location = searchInput.location,
            filters = SearchFilters(
                commonFilters = filters,
                rentFilters = rentalFilters,
                searchPropertyStatusMode = SearchPropertyStatus.FOR_RENT,
            )
        )
    }
}
