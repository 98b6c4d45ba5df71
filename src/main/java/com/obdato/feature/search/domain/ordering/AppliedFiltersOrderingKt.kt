package com.obdato.feature.search.domain.ordering

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.functional.search_business.domain.model.SearchPropertyType

/**
 * Residentials plus MOBILE, matched only as a whole set in resolveDisplayMode.
 */
private val landHiddenTypes: Set<String> = setOf(
    SearchPropertyType.SINGLE_FAMILY.serverKey,
    SearchPropertyType.CONDOS.serverKey,
    SearchPropertyType.TOWNHOMES.serverKey,
    SearchPropertyType.MULTI_FAMILY.serverKey,
    SearchPropertyType.MOBILE.serverKey,
)

/**
 * Residentials plus LAND and FARM, also matched only as a whole set.
 */
private val mobileHiddenTypes: Set<String> = setOf(
    SearchPropertyType.SINGLE_FAMILY.serverKey,
    SearchPropertyType.CONDOS.serverKey,
    SearchPropertyType.TOWNHOMES.serverKey,
    SearchPropertyType.MULTI_FAMILY.serverKey,
    SearchPropertyType.LAND.serverKey,
    SearchPropertyType.FARM.serverKey,
)

private val residentialTypes: Set<String> = setOf(
    SearchPropertyType.SINGLE_FAMILY.serverKey,
    SearchPropertyType.CONDOS.serverKey,
    SearchPropertyType.TOWNHOMES.serverKey,
    SearchPropertyType.MULTI_FAMILY.serverKey,
)

/**
 * Partitions a list of applied filter entries into foundational and non-foundational groups,
 * sorts by [FoundationalSlot.defaultOrder], identifies unapplied foundational slots, and
 * computes the [PropertyTypeDisplayMode] from any applied property-type entries.
 */
fun orderFilters(appliedResults: List<FiltersMappersResult>): AppliedFiltersOrdering {
    // Partition
    val (foundational, nonFoundational) = appliedResults.partition {
        // partition keeps input order in both halves. The stable sort below also keeps ties in
        // input order, so bedrooms and bathrooms entries in the ROOMS slot stay as given.
        it.foundationalSlotOf() != null
    }
    // Sort foundational by defaultOrder; every entry here has a slot, so the assertion holds
    val sortedFoundational = foundational.sortedWith(
        compareBy { it.foundationalSlotOf()!!.defaultOrder },
    )
    // Identify unapplied slots
    val appliedSlots = sortedFoundational.mapNotNull { it.foundationalSlotOf() }.toSet()
    // Follows enum declaration order, not defaultOrder, so the two must agree.
    val unappliedSlots = FoundationalSlot.entries.filterNot { it in appliedSlots }
    // Compute display mode
    val propertyTypeKeys = appliedResults
        .filterIsInstance<FiltersMappersResult.PropertyType>()
        .map { it.serverKey }
    // Only PropertyType entries count. With none, the list is empty and both flags are false.
    val displayMode = resolveDisplayMode(propertyTypeKeys)
    return AppliedFiltersOrdering(
        appliedFoundational = sortedFoundational,
        appliedNonFoundational = nonFoundational,
        unappliedFoundationalSlots = unappliedSlots,
        propertyTypeDisplayMode = displayMode,
    )
}

/**
 * Maps property-type server keys to display-mode flags using the truth table:
 * - 4 residentials only → (true, true)
 * - 4 residentials + MOBILE → (true, false)
 * - 4 residentials + LAND + FARM → (false, true)
 * - Any other or empty selection → (false, false)
 */
fun resolveDisplayMode(selectedTypes: List<String>?): PropertyTypeDisplayMode {
    if (selectedTypes.isNullOrEmpty()) {
        return PropertyTypeDisplayMode()
    }
    val selectedSet = selectedTypes.toSet()
    // Exact set match: order and duplicates are ignored, but any extra or missing key falls to the
    // default. Residentials plus LAND alone, without FARM, gives (false, false).
    return when (selectedSet) {
        residentialTypes ->
            PropertyTypeDisplayMode(isHideLandApplied = true, isHideMobileApplied = true)
        landHiddenTypes -> PropertyTypeDisplayMode(isHideLandApplied = true)
        mobileHiddenTypes -> PropertyTypeDisplayMode(isHideMobileApplied = true)
        else -> PropertyTypeDisplayMode()
    }
}

/**
 * Returns the [FoundationalSlot] for a given [FiltersMappersResult], or null if the entry
 * is not foundational.
 */
fun FiltersMappersResult.foundationalSlotOf(): FoundationalSlot? = when (this) {
    is FiltersMappersResult.PriceMinMax,
    is FiltersMappersResult.PriceOnlyMin,
    is FiltersMappersResult.PriceOnlyMax,
    -> FoundationalSlot.PRICE
    is FiltersMappersResult.BedroomsMinMax,
    is FiltersMappersResult.BedroomsOnlyMin,
    is FiltersMappersResult.BedroomsOnlyMax,
    is FiltersMappersResult.BathroomsMinMax,
    is FiltersMappersResult.BathroomsOnlyMin,
    is FiltersMappersResult.BathroomsOnlyMax,
    -> FoundationalSlot.ROOMS
    is FiltersMappersResult.PropertyType -> FoundationalSlot.PROPERTY_TYPE
    else -> null
}
