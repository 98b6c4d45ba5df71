/*
 * Emits popular rental filter chips whenever the search state changes. It emits an empty list
 * unless a feature flag is on and the search is for rent. Chips come from the current rent
 * filters: pet-friendly always appears, and rent specials and apply-now hide each other once
 * either is selected.
 */
package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPopularRentalFiltersUseCaseImpl @Inject constructor(
    private val searchManager: SearchManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : GetPopularRentalFiltersUseCase {

    override fun invoke(): Flow<List<ChipModel>> =
        searchManager.state.map { searchInput ->
            val isFlagEnabled = getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_POPULAR_FILTERS)
            val isForRent = searchInput.filters.searchPropertyStatusMode == SearchPropertyStatus.FOR_RENT
            if (isFlagEnabled && isForRent) buildPopularChips(searchInput) else emptyList()
        }

    private fun buildPopularChips(searchInput: SearchInput): List<ChipModel> {
        val rentFilters: SearchRentFilters? = searchInput.filters.rentFilters
        val hasRentalSpecials = rentFilters?.hasSpecials == true
        val hasActiveApplyNow = rentFilters?.acceptsApplications == true
        // Selected only when both cats and dogs are allowed; null rent filters make all three
        // flags false.
        val hasActivePetFriendly = rentFilters?.areCatsAllowed == true && rentFilters.areDogAllowed == true

        // Rent specials and apply now exclude each other once one of them is selected
        return buildList {
            add(createChip(ChipModelType.PopularPetFriendly, isSelected = hasActivePetFriendly))
            // With specials true and apply-now false, the chips are pet-friendly and rent specials
            // (selected). If both are true, only pet-friendly remains.
            if (!hasActiveApplyNow) add(createChip(ChipModelType.PopularRentSpecials, isSelected = hasRentalSpecials))
            if (!hasRentalSpecials) add(createChip(ChipModelType.PopularApplyNow, isSelected = hasActiveApplyNow))
        }
    }

    private fun createChip(type: ChipModelType, isSelected: Boolean): ChipModel =
        ChipModel(type, text = type.titleRes, isSelected = isSelected)
}
