/*
 * Declares the screen's event callbacks: contact and back clicks, tab selection by index, and unit
 * selection that may pass null.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

interface RentalsZillowFeesAndTermsScreenOutputs {
    val onContactClick: () -> Unit
    val onTabSelected: (Int) -> Unit
    val onUnitSelected: (RentalsZillowUnitData?) -> Unit
    val onBackClick: () -> Unit
}
