/*
 * Holds the screen state: tabs, units, an overall selector, an optional disclaimer, the selected
 * tab index and a nullable selected unit.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalsZillowFeesAndTermsScreenData(
    val tabsData: List<RentalsZillowTabData>,
    val unitsData: List<RentalsZillowUnitData>,
    val overallSelector: RentalsZillowSelectorData,
    val disclaimer: String?,
    val selectedTabIndex: Int,
    val selectedUnitData: RentalsZillowUnitData?,
)
