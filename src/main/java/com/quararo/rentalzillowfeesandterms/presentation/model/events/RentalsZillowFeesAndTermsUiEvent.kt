/*
 * Defines UI events; LoadData carries listing and property identifiers plus the selected tab index
 * and an optional unit ID.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model.events

sealed interface RentalsZillowFeesAndTermsUiEvent {
    data class LoadData(
        val listingAlias: String,
        val propertyId: String,
        val selectedTabIndex: Int,
        val selectedUnitId: String?
    ) : RentalsZillowFeesAndTermsUiEvent
}
