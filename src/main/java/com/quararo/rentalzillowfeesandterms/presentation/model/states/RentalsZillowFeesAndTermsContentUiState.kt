/*
 * Holds the content screen's display state: dropdown choices, fee texts, unit type, tabs, and the
 * selected tab and unit.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model.states

/**
 * The nullable fee texts default to empty strings, not null; shouldShowContactProperty defaults to
 * null, which is a separate state from false.
 */
data class RentalsZillowFeesAndTermsContentUiState(
    val dropdownItems: List<String> = emptyList(),
    val preSelectedItem: String = "",
    val selectedItems: List<String> = emptyList(),
    val monthlyRentAndFees: String? = "",
    val oneTimeFees: String? = "",
    val unitType: String = "",
    val selectedUnitId: String? = null,
    val tabs: List<String> = emptyList(),
    val selectedTabIndex: Int = 0,
    val shouldShowContactProperty: Boolean? = null
)
