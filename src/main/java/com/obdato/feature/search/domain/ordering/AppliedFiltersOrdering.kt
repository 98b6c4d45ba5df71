package com.obdato.feature.search.domain.ordering

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult

/**
 * Ordered view of applied filters as produced by [orderFilters].
 *
 * @property appliedFoundational applied foundational entries in canonical order
 * ([FoundationalSlot.PRICE] → [FoundationalSlot.ROOMS] → [FoundationalSlot.PROPERTY_TYPE]).
 * @property appliedNonFoundational applied entries that are not foundational, in input order.
 * @property unappliedFoundationalSlots foundational slots with no applied entry, in canonical
 * order.
 * @property propertyTypeDisplayMode the display mode computed from the applied property types.
 */
data class AppliedFiltersOrdering(
    val appliedFoundational: List<FiltersMappersResult>,
    val appliedNonFoundational: List<FiltersMappersResult>,
    val unappliedFoundationalSlots: List<FoundationalSlot>,
    val propertyTypeDisplayMode: PropertyTypeDisplayMode,
)
