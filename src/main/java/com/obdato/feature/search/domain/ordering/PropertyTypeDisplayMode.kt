package com.obdato.feature.search.domain.ordering

/**
 * Display mode for the property-types filter, derived from the selected property types.
 *
 * @property isHideLandApplied whether the hide-land display is applied.
 * @property isHideMobileApplied whether the hide-mobile display is applied.
 */
data class PropertyTypeDisplayMode(
    val isHideLandApplied: Boolean = false,
    val isHideMobileApplied: Boolean = false,
)
