/*
 * Turns a tap on a popular rental chip into a new SearchInput; any other chip type returns the
 * input unchanged. Each handler reads the current rent filters, or a default SearchRentFilters
 * when none are set, and changes only its own fields with copy. withRentFilters then puts the
 * result into copies of the filters and the input. An unselected chip turns its filter on with
 * true, and a selected chip clears it to null.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import javax.inject.Inject

class ApplyPopularRentalFilterUseCaseImpl @Inject constructor() : ApplyPopularRentalFilterUseCase {

    override fun apply(searchInput: SearchInput, chip: ChipModel): SearchInput = when (chip.type) {
        ChipModelType.PopularPetFriendly -> applyPetFriendlyFilter(searchInput, chip.isSelected)
        ChipModelType.PopularRentSpecials -> applyRentSpecialsFilter(searchInput, chip.isSelected)
        ChipModelType.PopularApplyNow -> applyApplyNowFilter(searchInput, chip.isSelected)
        else -> searchInput
    }

    private fun applyPetFriendlyFilter(searchInput: SearchInput, isSelected: Boolean): SearchInput {
        val existing = searchInput.filters.rentFilters ?: SearchRentFilters()
        // Cats and dogs always change together, and the specials and applications fields keep
        // their values.
        val updated = existing.copy(
            areCatsAllowed = if (!isSelected) true else null,
            areDogAllowed = if (!isSelected) true else null
        )
        return withRentFilters(searchInput, updated)
    }

    private fun applyRentSpecialsFilter(searchInput: SearchInput, isSelected: Boolean): SearchInput {
        val existing = searchInput.filters.rentFilters ?: SearchRentFilters()
        val updated = if (isSelected) {
            existing.copy(hasSpecials = null)
        } else {
            // Rent specials and apply now exclude each other. Turning one on also nulls the other,
            // while turning one off leaves the other as it was. Example: hasSpecials=null and
            // acceptsApplications=true with an unselected specials chip gives hasSpecials=true and
            // acceptsApplications=null.
            existing.copy(hasSpecials = true, acceptsApplications = null)
        }
        return withRentFilters(searchInput, updated)
    }

    private fun applyApplyNowFilter(searchInput: SearchInput, isSelected: Boolean): SearchInput {
        val existing = searchInput.filters.rentFilters ?: SearchRentFilters()
        val updated = if (isSelected) {
            existing.copy(acceptsApplications = null)
        } else {
            existing.copy(hasSpecials = null, acceptsApplications = true)
        }
        return withRentFilters(searchInput, updated)
    }

    private fun withRentFilters(searchInput: SearchInput, rentFilters: SearchRentFilters): SearchInput {
        val newFilters = searchInput.filters.copy(rentFilters = rentFilters)
        return searchInput.copy(filters = newFilters)
    }
}
