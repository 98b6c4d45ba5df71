/*
 * Groups handlers for button clicks, option strings, tab indexes and failure-button clicks.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model.actions

data class RentalsZillowFeesAndTermsContentCallbacks(
    val onButtonClicked: () -> Unit,
    val onOptionSelected: (String) -> Unit,
    val onTabSelected: (Int) -> Unit,
    val onFailureButtonClicked: () -> Unit
)
