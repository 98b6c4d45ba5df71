/*
 * Holds the minimum and maximum prices as raw text, plus an error flag.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferencePriceRangeUiModel(
    val minPrice: String = "",
    val maxPrice: String = "",
    val isError: Boolean = false
)
