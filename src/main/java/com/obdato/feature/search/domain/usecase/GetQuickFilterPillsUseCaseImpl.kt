/*
 * Turns each emission of the applied search filters into the row of chips shown for a search,
 * rebuilding the whole list every time. getPills first removes builder-promotion filters unless
 * the status is FOR_SALE. It then takes one of two paths, depending on whether applied filters are
 * enabled for that status. The ordered path uses orderFilters to split filters into applied
 * foundational ones, applied non-foundational ones and unapplied foundational slots, and emits
 * chips in that order. The legacy path emits a count chip plus a fixed price, rooms and
 * property-type trio. Selected chips are built through createChipModel, while inactive chips are
 * built directly as ChipModel.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.ordering.AppliedFiltersOrdering
import com.obdato.feature.search.domain.ordering.FoundationalSlot
import com.obdato.feature.search.domain.ordering.orderFilters
import com.obdato.feature.search.domain.usecase.quickfilters.GetCurrentSearchAppliedFiltersUseCase
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.events.UiText
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.usecase.IsAppliedFiltersEnabledForStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the two injected use cases, so the same instance can serve
 * several getPills flows at once.
 */
class GetQuickFilterPillsUseCaseImpl @Inject constructor(
    private val getCurrentSearchAppliedFiltersUseCase: GetCurrentSearchAppliedFiltersUseCase,
    private val isAppliedFiltersEnabledForStatusUseCase: IsAppliedFiltersEnabledForStatusUseCase,
) : GetQuickFilterPillsUseCase {
    /**
     * The enabled flag is read again inside map for every emission. A change to the flag therefore
     * shows up only when the applied filters emit again. The status is fixed for the lifetime of
     * the returned flow.
     */
    override fun getPills(searchPropertyStatus: SearchPropertyStatus): Flow<List<ChipModel>> {
        return getCurrentSearchAppliedFiltersUseCase.observeAppliedFilters().map { appliedFiltersMappersResult ->
            val isAppliedFiltersEnabled = isAppliedFiltersEnabledForStatusUseCase
                .isAppliedFiltersEnabledForStatus(searchPropertyStatus)
            // Filtering before the branch keeps removed builder promotions out of both counts. For
            // example, a RENT status with [PriceMinMax, BuyBuilderPromotions] gives a legacy count
            // of 1.
            val filters = filterForStatus(appliedFiltersMappersResult, searchPropertyStatus)
            if (isAppliedFiltersEnabled) {
                buildOrderedPills(orderFilters(filters))
            } else {
                buildPillsFromFilters(filters)
            }
        }
    }

    /**
     * The when has no else branch, so every FiltersMappersResult subtype must be listed here or
     * the code will not compile. Only rooms and price chips get a drop-down icon. Chips built
     * without a filter carry no label and show just the type's title. Some pairs share one chip
     * type: both foreclosure options, both HOA options, and single or multi story. Empty and
     * Keyword return null; keywords get their chip in buildOrderedPills instead.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun chipForFilter(filter: FiltersMappersResult): ChipModel? {
        return when (filter) {
            is FiltersMappersResult.BathroomsMinMax,
            is FiltersMappersResult.BathroomsOnlyMax,
            is FiltersMappersResult.BathroomsOnlyMin,
            is FiltersMappersResult.BedroomsMinMax,
            is FiltersMappersResult.BedroomsOnlyMax,
            is FiltersMappersResult.BedroomsOnlyMin,
                -> createChipModel(ChipModelType.Rooms, true, filter)

            is FiltersMappersResult.PropertyType ->
                createChipModel(ChipModelType.PropertyType, filtersMappersResult = filter)

            is FiltersMappersResult.PriceMinMax,
            is FiltersMappersResult.PriceOnlyMax,
            is FiltersMappersResult.PriceOnlyMin,
                -> createChipModel(ChipModelType.PriceRange, true, filter)

            is FiltersMappersResult.HomeAgeMinMax,
            is FiltersMappersResult.HomeAgeOnlyMax,
            is FiltersMappersResult.HomeAgeOnlyMin,
                -> createChipModel(ChipModelType.HomeAge, filtersMappersResult = filter)

            is FiltersMappersResult.HomeSizeMinMax,
            is FiltersMappersResult.HomeSizeOnlyMax,
            is FiltersMappersResult.HomeSizeOnlyMin,
                -> createChipModel(ChipModelType.HomeSize, filtersMappersResult = filter)

            is FiltersMappersResult.LotSizeMinMax,
            is FiltersMappersResult.LotSizeOnlyMax,
            is FiltersMappersResult.LotSizeOnlyMin,
                -> createChipModel(ChipModelType.LotSize, filtersMappersResult = filter)

            is FiltersMappersResult.HomeFeatures ->
                createChipModel(ChipModelType.HomeFeatures, filtersMappersResult = filter)
            is FiltersMappersResult.LotFeatures ->
                createChipModel(ChipModelType.LotFeatures, filtersMappersResult = filter)
            is FiltersMappersResult.RadiusType ->
                createChipModel(ChipModelType.SearchRadius, filtersMappersResult = filter)

            is FiltersMappersResult.BuyNewConstructionOnly ->
                createChipModel(ChipModelType.NewConstructionOnly)

            is FiltersMappersResult.BuyForeclosures ->
                createChipModel(ChipModelType.ForeclosuresOnly, filtersMappersResult = filter)
            is FiltersMappersResult.BuyOnlyForeclosures ->
                createChipModel(ChipModelType.ForeclosuresOnly, filtersMappersResult = filter)
            is FiltersMappersResult.BuyExistingHomes ->
                createChipModel(ChipModelType.ExistingHomesOnly, filtersMappersResult = filter)
            is FiltersMappersResult.BuyOpenHouseOnly ->
                createChipModel(ChipModelType.OpenHousesOnly)
            is FiltersMappersResult.BuyVirtualToursOnly ->
                createChipModel(ChipModelType.VirtualToursOnly)
            is FiltersMappersResult.BuyThreeDToursOnly ->
                createChipModel(ChipModelType.ThreeDToursOnly)
            is FiltersMappersResult.BuyPriceReduced ->
                createChipModel(ChipModelType.PriceReduced)
            is FiltersMappersResult.BuyOnly55PlusCommunity ->
                createChipModel(ChipModelType.FiftyFivePlusCommunityOnly, filtersMappersResult = filter)
            is FiltersMappersResult.BuyHide55PlusCommunity ->
                createChipModel(ChipModelType.HideFiftyFivePlusCommunity)
            is FiltersMappersResult.BuyHidePendingContingent ->
                createChipModel(ChipModelType.HidePendingContingent)

            is FiltersMappersResult.NoHoaType, is FiltersMappersResult.MaxHoaType ->
                createChipModel(ChipModelType.HoaFilter, filtersMappersResult = filter)

            is FiltersMappersResult.SingleStoryType, is FiltersMappersResult.MultiStoryType ->
                createChipModel(ChipModelType.SingleStoryType, filtersMappersResult = filter)

            is FiltersMappersResult.BuyBuilderPromotions ->
                createChipModel(ChipModelType.BuilderPromotions, filtersMappersResult = filter)
            is FiltersMappersResult.CarGarageType ->
                createChipModel(ChipModelType.Amenities, filtersMappersResult = filter)
            is FiltersMappersResult.RentHomeFeatures ->
                createChipModel(ChipModelType.RentHomeFeatures, filtersMappersResult = filter)
            is FiltersMappersResult.RentCommunityFeatures ->
                createChipModel(ChipModelType.RentCommunityFeatures, filtersMappersResult = filter)
            is FiltersMappersResult.CommunityFeatures ->
                createChipModel(ChipModelType.CommunityFeatures, filtersMappersResult = filter)
            is FiltersMappersResult.DogsFilter -> createChipModel(ChipModelType.DogsOk)
            is FiltersMappersResult.CatsFilter -> createChipModel(ChipModelType.CatsOk)
            is FiltersMappersResult.AvailabilityDateFilter ->
                createChipModel(ChipModelType.AvailabilityDate, filtersMappersResult = filter)
            is FiltersMappersResult.CommuteFilter ->
                createChipModel(ChipModelType.Commute, filtersMappersResult = filter)
            is FiltersMappersResult.DaysOnRealtorType ->
                createChipModel(ChipModelType.DaysOnRealtor, filtersMappersResult = filter)
            is FiltersMappersResult.Empty -> null

            is FiltersMappersResult.Keyword -> null
        }
    }

    /**
     * Builds chips for the foundational filters only. Unlike chipForFilter, PropertyType also gets
     * a drop-down here. Any other subtype falls to else and yields null, so it adds no chip even
     * though it is counted in totalCount.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun chipForSummaryFilter(filter: FiltersMappersResult): ChipModel? {
        return when (filter) {
            is FiltersMappersResult.PriceMinMax,
            is FiltersMappersResult.PriceOnlyMin,
            is FiltersMappersResult.PriceOnlyMax,
                -> createChipModel(ChipModelType.PriceRange, true, filter)

            is FiltersMappersResult.BedroomsMinMax,
            is FiltersMappersResult.BedroomsOnlyMin,
            is FiltersMappersResult.BedroomsOnlyMax,
            is FiltersMappersResult.BathroomsMinMax,
            is FiltersMappersResult.BathroomsOnlyMin,
            is FiltersMappersResult.BathroomsOnlyMax,
                -> createChipModel(ChipModelType.Rooms, true, filter)

            is FiltersMappersResult.PropertyType ->
                createChipModel(ChipModelType.PropertyType, true, filter)

            else -> null
        }
    }

    /**
     * Always returns exactly three chips, in the order price, rooms, property type, whatever the
     * map holds. Keys of other types, such as BuilderPromotions, are never read here.
     */
    private fun buildDefaultChips(
        appliedFiltersMap: Map<ChipModelType, FiltersMappersResult>,
    ): List<ChipModel> {
        return buildList {
            add(chipForAppliedType(ChipModelType.PriceRange, appliedFiltersMap))
            add(chipForAppliedType(ChipModelType.Rooms, appliedFiltersMap))
            add(chipForAppliedType(ChipModelType.PropertyType, appliedFiltersMap))
        }
    }

    // Ordered path — used when applied filters are enabled for the property status
    private fun buildOrderedPills(ordering: AppliedFiltersOrdering): List<ChipModel> = buildList {
        // The total comes from list sizes, not from chips actually added, so Empty or unmatched
        // filters still count. For example, 2 foundational and 3 non-foundational filters give
        // "5", even if one of them is Empty.
        val totalCount = ordering.appliedFoundational.size + ordering.appliedNonFoundational.size
        add(createFilterCountChip(totalCount, isFlagEnabled = true))
        // Foundational chips come right after the count chip, in the order orderFilters gave them.
        ordering.appliedFoundational.forEach { chipForSummaryFilter(it)?.let(::add) }
        ordering.appliedNonFoundational.forEach {
            if (it is FiltersMappersResult.Keyword) {
                // The keyword chip shows the filter's own text as its label instead of a string
                // resource.
                add(createChipModel(ChipModelType.Keyword, customLabel = it.text, filtersMappersResult = it))
            } else {
                // Empty filters produce no chip
                chipForFilter(it)?.let(::add)
            }
        }
        // Unapplied slots go after every applied chip, so inactive drop-down chips sit at the end,
        // just before Clear All.
        ordering.unappliedFoundationalSlots.forEach { add(chipForFoundationalSlot(it)) }
        // Clear All appears only when at least one filter is applied. With none, the row is the
        // count chip followed by the inactive slot chips.
        if (totalCount > 0) {
            add(
                ChipModel(
                    type = ChipModelType.ClearAll,
                    text = ChipModelType.ClearAll.titleRes,
                    isSelected = false,
                ),
            )
        }
    }

    // Legacy path — used when applied filters are disabled for the property status
    private fun buildPillsFromFilters(filtersList: List<FiltersMappersResult>): List<ChipModel> = buildList {
        // toMap keeps the last filter for each chip type. BedroomsMinMax followed by
        // BathroomsOnlyMin both map to Rooms, so only the bathrooms filter labels the Rooms chip.
        // Filters with no chip type are dropped here.
        val appliedFiltersMap = filtersList
            .mapNotNull { filter -> chipTypeForFilter(filter)?.let { type -> type to filter } }
            .toMap()

        // The count uses the full list size, including filters that have no default chip. For
        // example, [PriceMinMax, DogsFilter] gives a count of 2, while only the price chip is
        // selected.
        add(createFilterCountChip(filtersList.size, isFlagEnabled = false))
        addAll(buildDefaultChips(appliedFiltersMap))
    }

    private fun createFilterCountChip(
        filterCount: Int,
        isFlagEnabled: Boolean,
    ): ChipModel {
        // Any positive count marks the chip as selected in both branches. A count of zero leaves
        // it unselected.
        val hasCount = filterCount > 0
        return if (isFlagEnabled) {
            // On the enabled path, the number itself becomes the label: a count of 3 shows "3",
            // and a count of 0 shows no label.
            ChipModel(
                type = ChipModelType.Filters,
                text = R.string.filters_label,
                isSelected = hasCount,
                trailingIcon = R.drawable.ic_filters,
                trailingIconSelected = R.drawable.ic_filters,
                label = if (hasCount) UiText.DynamicString(filterCount.toString()) else null,
            )
        } else {
            // The legacy chip signals applied filters only through its selected state and shows no
            // number.
            ChipModel(
                type = ChipModelType.Filters,
                text = ChipModelType.Filters.titleRes,
                isSelected = hasCount,
                trailingIcon = R.drawable.ic_filters,
                trailingIconSelected = R.drawable.ic_filters,
            )
        }
    }

    /**
     * Every chip built here is selected. The title comes from the chip type, while the label
     * carries the specific value, so a chip may show both.
     */
    private fun createChipModel(
        chipType: ChipModelType,
        hasDropDown: Boolean = false,
        filtersMappersResult: FiltersMappersResult? = null,
        showDismissIcon: Boolean = true,
        customLabel: String? = null,
    ): ChipModel {
        // A custom label wins over the filter's string resource. With neither, the chip text is
        // null and only the type's title is shown.
        val uiText = when {
            customLabel != null -> UiText.DynamicString(customLabel)
            filtersMappersResult != null -> {
                // The filter's own params are passed through for formatting its string resource.
                UiText.StringResource(filtersMappersResult.stringResource, filtersMappersResult.params)
            }
            else -> null
        }
        // When showDismissIcon is true, the close icon is set for both the normal and selected
        // states, so the icon does not change on selection.
        return ChipModel(
            type = chipType,
            text = chipType.titleRes,
            isSelected = true,
            trailingIcon = if (showDismissIcon) R.drawable.ic_close else null,
            trailingIconSelected = if (showDismissIcon) R.drawable.ic_close else null,
            leadingIcon = if (hasDropDown) R.drawable.ic_chevron_down else null,
            leadingIconSelected = if (hasDropDown) R.drawable.ic_chevron_down else null,
            label = uiText,
            filtersMappersResult = filtersMappersResult,
        )
    }

    private fun chipForAppliedType(
        type: ChipModelType,
        appliedFiltersMap: Map<ChipModelType, FiltersMappersResult?>,
    ): ChipModel {
        // A missing key and a null value are treated the same, as not applied.
        val filtersMappersResult = appliedFiltersMap[type]
        return if (filtersMappersResult != null) {
            // Applied default chips on the legacy path get neither a dismiss icon nor a drop-down.
            createChipModel(type, filtersMappersResult = filtersMappersResult, showDismissIcon = false)
        } else {
            // Unapplied default chips show only the type title, unselected and with no icons.
            ChipModel(type = type, text = type.titleRes, isSelected = false)
        }
    }

    /** Inactive chip with a drop-down icon for a foundational slot that has no applied filter. */
    private fun chipForFoundationalSlot(slot: FoundationalSlot): ChipModel {
        // The when covers all three slots with no else branch, so adding a slot requires a chip
        // type here.
        val chipType = when (slot) {
            FoundationalSlot.PRICE -> ChipModelType.PriceRange
            FoundationalSlot.ROOMS -> ChipModelType.Rooms
            FoundationalSlot.PROPERTY_TYPE -> ChipModelType.PropertyType
        }
        return ChipModel(
            type = chipType,
            text = chipType.titleRes,
            isSelected = false,
            leadingIcon = R.drawable.ic_chevron_down,
            leadingIconSelected = R.drawable.ic_chevron_down,
        )
    }

    private fun chipTypeForFilter(filter: FiltersMappersResult): ChipModelType? {
        return when (filter) {
            is FiltersMappersResult.BathroomsMinMax,
            is FiltersMappersResult.BathroomsOnlyMax,
            is FiltersMappersResult.BathroomsOnlyMin,
            is FiltersMappersResult.BedroomsMinMax,
            is FiltersMappersResult.BedroomsOnlyMax,
            is FiltersMappersResult.BedroomsOnlyMin,
                -> ChipModelType.Rooms
            is FiltersMappersResult.PropertyType -> ChipModelType.PropertyType
            is FiltersMappersResult.PriceMinMax,
            is FiltersMappersResult.PriceOnlyMax,
            is FiltersMappersResult.PriceOnlyMin,
                -> ChipModelType.PriceRange
            is FiltersMappersResult.BuyBuilderPromotions -> ChipModelType.BuilderPromotions
            else -> null
        }
    }

    private fun filterForStatus(
        filters: List<FiltersMappersResult>,
        searchPropertyStatus: SearchPropertyStatus,
    ): List<FiltersMappersResult> {
        return when (searchPropertyStatus) {
            // For sale, the list passes through unchanged, including any builder-promotion filter.
            SearchPropertyStatus.FOR_SALE -> filters
            else -> filters.filterNot { it is FiltersMappersResult.BuyBuilderPromotions }
        }
    }
}
