/*
 * Turns a dismissed filter chip into an optional analytics dismiss event by trying three private
 * resolvers in order and keeping the first non-null result. The first maps plain chip types to
 * fixed keys. The second handles property-type chips that carry a server key. The third pairs a
 * key with a value taken from the chip's mapper params and tags it with the suggested filter bar
 * source. Chips that none of them recognise, or whose value can't be resolved, produce null.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent

/**
 * Maps a chip's [ChipModelType] and underlying [FiltersMappersResult] to the appropriate
 * analytics event. Only the chip types mapped here emit events; all others return null.
 */
internal object ChipDismissAnalyticsMapper {
    private const val SUGGESTED_FILTER_BAR_SOURCE = "suggested_filter_bar"
    /**
     * The three resolvers match disjoint sets of chip types, so at most one of them can return an
     * event for a given chip.
     */
    fun analyticsEventFor(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent? {
        return fromChipType(chip)
            ?: fromPropertyType(chip)
            ?: fromParamPair(chip)
    }

    private fun fromChipType(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent? {
        val chipTypeKey = when (chip.type) {
            ChipModelType.PriceRange -> "price"
            ChipModelType.Rooms -> "rooms"
            ChipModelType.OpenHousesOnly -> "tours:open_house"
            ChipModelType.ThreeDToursOnly -> "tours:three_d_tour"
            ChipModelType.VirtualToursOnly -> "tours:virtual_tour"
            ChipModelType.ForeclosuresOnly -> "fc:hide"
            ChipModelType.NewConstructionOnly -> "show_listings:nc"
            ChipModelType.FiftyFivePlusCommunityOnly -> "type:fifty_five_plus"
            ChipModelType.SearchRadius -> "more_filters:expanded_search:raduis"
            else -> null
        } ?: return null

        return SearchAnalyticsEvent.AppliedFilterChipDismissEvent(chipType = chipTypeKey)
    }

    private fun fromPropertyType(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent? {
        if (chip.type != ChipModelType.PropertyType) return null
        // A PropertyType chip whose mapper is some other result, or whose server key is null,
        // yields no event.
        val serverKey = when (val mapper = chip.filtersMappersResult) {
            is FiltersMappersResult.PropertyType -> mapper.serverKey
            else -> null
        } ?: return null

        return SearchAnalyticsEvent.AppliedFilterChipDismissEvent(
            chipType = "property_type",
            propertyTypeServerKey = serverKey,
        )
    }

    private fun fromParamPair(chip: ChipModel): SearchAnalyticsEvent.AppliedFilterChipDismissEvent? {
        val (chipTypeKey, filterValue) = when (chip.type) {
            ChipModelType.HomeSize -> "home_size_min" to firstParamValue(chip.filtersMappersResult)
            ChipModelType.LotSize -> "lot_size_min" to firstParamValue(chip.filtersMappersResult)
            ChipModelType.HomeAge -> "home_age_min" to firstParamValue(chip.filtersMappersResult)
            ChipModelType.DaysOnRealtor -> "more_filters:listing_details:days_on_realtor" to
                firstParamValue(chip.filtersMappersResult as? FiltersMappersResult.DaysOnRealtorType)
            ChipModelType.Amenities -> "garage" to
                firstParamValue(chip.filtersMappersResult as? FiltersMappersResult.CarGarageType)
            ChipModelType.HoaFilter -> "hoa_max" to
                firstParamValue(chip.filtersMappersResult as? FiltersMappersResult.MaxHoaType)
            // Single-story always reports the fixed value "1" and ignores the chip's mapper.
            ChipModelType.SingleStoryType -> "home_stories" to "1"
            else -> null
        } ?: return null

        val resolvedValue = filterValue ?: return null

        return SearchAnalyticsEvent.AppliedFilterChipDismissEvent(
            chipType = chipTypeKey,
            barType = SUGGESTED_FILTER_BAR_SOURCE,
            filterValue = resolvedValue,
        )
    }

    private fun firstParamValue(result: FiltersMappersResult?): String? {
        // Only the first param is reported, via toString; for example, params [1500, 3000] give
        // "1500", and empty or null params give null.
        return result?.params?.firstOrNull()?.toString()
    }
}
