/*
 * Builds the chip list for the filter panel from the live search filters and rebuilds it on each
 * emission of the source flow. For each emission, the status mode decides whether any chips
 * appear, using FOR_SALE when the mode is unset. If chips appear, the mapper flattens the filters
 * into results, orderFilters groups them into foundational and non-foundational, and each result
 * becomes a chip. The chip's type picks its panel section and its label comes from the result.
 * Empty results are dropped, so the list can be shorter than the mapper's output, and no state is
 * kept between emissions.
 */
package com.obdato.feature.search.domain.usecase.quickfilters

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.SearchFiltersToAppliedFiltersMapper
import com.obdato.feature.search.domain.ordering.AppliedFiltersOrdering
import com.obdato.feature.search.domain.ordering.orderFilters
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.events.UiText
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.IsAppliedFiltersEnabledForStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds only its three collaborators and no cached chips, so each collector gets chips computed
 * fresh from the filters that the source flow emits.
 */
class GetAppliedFilterPanelChipsUseCaseImpl(
    private val getSearchFiltersUseCase: GetSearchFiltersForAppliedFiltersUseCase,
    private val mapper: SearchFiltersToAppliedFiltersMapper,
    private val isAppliedFiltersEnabledForStatusUseCase: IsAppliedFiltersEnabledForStatusUseCase,
) : GetAppliedFilterPanelChipsUseCase {

    /**
     * This is a cold mapping of the source flow: nothing runs until it is collected, and each
     * collector runs its own status check and mapping for every emitted SearchFilters. A null
     * searchPropertyStatusMode is checked as FOR_SALE, so a search without a status follows the
     * for-sale setting.
     */
    override operator fun invoke(): Flow<List<ChipModel>> =
        getSearchFiltersUseCase().map { filters ->
            // No chips when applied filters are disabled for the current status mode
            if (!isAppliedFiltersEnabledForStatusUseCase.isAppliedFiltersEnabledForStatus(
                    filters.searchPropertyStatusMode ?: SearchPropertyStatus.FOR_SALE
                )) {
                // An empty list is still emitted rather than skipped, so a collector that shows
                // earlier chips gets an update that clears them.
                emptyList()
            } else {
                // Mapper results in the mapper's own order; these may include Empty entries, which
                // toChip later discards.
                val flat = mapper.buildAppliedFilters(filters)
                // Splits the results into the appliedFoundational and appliedNonFoundational
                // groups, which fix the chip order in buildChips.
                val ordering = orderFilters(flat)
                buildChips(ordering)
            }
        }

    /**
     * Text given in customText replaces the string resource, and only Keyword supplies one. The
     * mapper result is kept as filtersMappersResult, so a chip can be traced back to the filter it
     * shows.
     */
    private fun createChip(
        result: FiltersMappersResult,
        type: ChipModelType,
        customText: String? = null,
    ): ChipModel {
        // The chip is keyed by its type, not the result. Results that share a type (bedrooms and
        // bathrooms both map to Rooms) produce chips of the same type.
        return ChipModel(
            type = type,
            text = type.titleRes,
            trailingIcon = R.drawable.chipIcon,
            trailingIconSelected = R.drawable.chipIcon,
            label = customText?.let { UiText.DynamicString(it) }
                ?: UiText.StringResource(result.stringResource, result.params),
            filtersMappersResult = result,
        )
    }

    private fun buildChips(ordering: AppliedFiltersOrdering): List<ChipModel> {
        // Foundational chips always come before non-foundational ones, and each group keeps its
        // own order. Example: foundational [PriceMinMax, Empty] and non-foundational [Keyword]
        // give chips [PriceRange, Keyword].
        val all = ordering.appliedFoundational + ordering.appliedNonFoundational
        // mapNotNull drops the null that toChip returns for Empty and keeps the rest in order.
        return all.mapNotNull { toChip(it) }
    }

    /**
     * Maps each result to the chip type of its panel section. The min/max, only-min and only-max
     * variants share one type, so the type does not tell which bound was set; the label does. The
     * when has no else branch yet is used as a value, so every subtype must be listed, and adding
     * a subtype to FiltersMappersResult fails to compile until it gets a branch here.
     */
    private fun toChip(result: FiltersMappersResult): ChipModel? {
        // Some results collapse onto one type: SingleStoryType and MultiStoryType both give
        // SingleStoryType, BuyOnlyForeclosures and BuyForeclosures both give ForeclosuresOnly, and
        // CarGarageType gives Amenities. Only Keyword passes customText, and only Empty returns
        // null.
        return when (result) {
            is FiltersMappersResult.PriceMinMax,
            is FiltersMappersResult.PriceOnlyMin,
            is FiltersMappersResult.PriceOnlyMax,
            -> createChip(result, ChipModelType.PriceRange)

            is FiltersMappersResult.BedroomsMinMax,
            is FiltersMappersResult.BedroomsOnlyMin,
            is FiltersMappersResult.BedroomsOnlyMax,
            is FiltersMappersResult.BathroomsMinMax,
            is FiltersMappersResult.BathroomsOnlyMin,
            is FiltersMappersResult.BathroomsOnlyMax,
            -> createChip(result, ChipModelType.Rooms)

            is FiltersMappersResult.PropertyType -> createChip(result, ChipModelType.PropertyType)

            is FiltersMappersResult.HomeSizeMinMax,
            is FiltersMappersResult.HomeSizeOnlyMin,
            is FiltersMappersResult.HomeSizeOnlyMax,
            -> createChip(result, ChipModelType.HomeSize)

            is FiltersMappersResult.LotSizeMinMax,
            is FiltersMappersResult.LotSizeOnlyMin,
            is FiltersMappersResult.LotSizeOnlyMax,
            -> createChip(result, ChipModelType.LotSize)

            is FiltersMappersResult.HomeAgeMinMax,
            is FiltersMappersResult.HomeAgeOnlyMin,
            is FiltersMappersResult.HomeAgeOnlyMax,
            -> createChip(result, ChipModelType.HomeAge)

            is FiltersMappersResult.NoHoaType,
            is FiltersMappersResult.MaxHoaType,
            -> createChip(result, ChipModelType.HoaFilter)

            is FiltersMappersResult.RadiusType -> createChip(result, ChipModelType.SearchRadius)

            is FiltersMappersResult.SingleStoryType,
            is FiltersMappersResult.MultiStoryType,
            -> createChip(result, ChipModelType.SingleStoryType)

            is FiltersMappersResult.DaysOnRealtorType -> createChip(result, ChipModelType.DaysOnRealtor)

            is FiltersMappersResult.CarGarageType -> createChip(result, ChipModelType.Amenities)

            is FiltersMappersResult.BuyExistingHomes -> createChip(result, ChipModelType.ExistingHomesOnly)

            is FiltersMappersResult.BuyNewConstructionOnly ->
                createChip(result, ChipModelType.NewConstructionOnly)

            is FiltersMappersResult.BuyOnlyForeclosures,
            is FiltersMappersResult.BuyForeclosures,
            -> createChip(result, ChipModelType.ForeclosuresOnly)

            is FiltersMappersResult.BuyOnly55PlusCommunity ->
                createChip(result, ChipModelType.FiftyFivePlusCommunityOnly)

            is FiltersMappersResult.BuyHide55PlusCommunity ->
                createChip(result, ChipModelType.HideFiftyFivePlusCommunity)

            is FiltersMappersResult.BuyHidePendingContingent -> createChip(result, ChipModelType.HidePendingContingent)

            is FiltersMappersResult.BuyPriceReduced -> createChip(result, ChipModelType.PriceReduced)

            is FiltersMappersResult.BuyOpenHouseOnly -> createChip(result, ChipModelType.OpenHousesOnly)

            is FiltersMappersResult.BuyVirtualToursOnly -> createChip(result, ChipModelType.VirtualToursOnly)

            is FiltersMappersResult.BuyThreeDToursOnly -> createChip(result, ChipModelType.ThreeDToursOnly)

            is FiltersMappersResult.BuyBuilderPromotions -> createChip(result, ChipModelType.BuilderPromotions)

            is FiltersMappersResult.CatsFilter -> createChip(result, ChipModelType.CatsOk)

            is FiltersMappersResult.DogsFilter -> createChip(result, ChipModelType.DogsOk)

            is FiltersMappersResult.AvailabilityDateFilter ->
                createChip(result, ChipModelType.AvailabilityDate)

            is FiltersMappersResult.CommuteFilter -> createChip(result, ChipModelType.Commute)

            is FiltersMappersResult.HomeFeatures -> createChip(result, ChipModelType.HomeFeatures)

            is FiltersMappersResult.LotFeatures -> createChip(result, ChipModelType.LotFeatures)

            is FiltersMappersResult.CommunityFeatures ->
                createChip(result, ChipModelType.CommunityFeatures)

            is FiltersMappersResult.RentHomeFeatures -> createChip(result, ChipModelType.RentHomeFeatures)

            is FiltersMappersResult.RentCommunityFeatures ->
                createChip(result, ChipModelType.RentCommunityFeatures)

            is FiltersMappersResult.Keyword -> createChip(result, ChipModelType.Keyword, customText = result.text)

            is FiltersMappersResult.Empty -> null
        }
    }
}
