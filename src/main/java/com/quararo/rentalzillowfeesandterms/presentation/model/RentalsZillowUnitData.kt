package com.quararo.rentalzillowfeesandterms.presentation.model

/**
 * Data describing a unit selector
 * @param id ID of the unit
 * @param title Name of the unit
 * @param numBed Number of bed for this unit
 * @param bedsAndBaths Description of the unit type (number of bed and bath)
 * @param selectorData Data to display
 */
data class RentalsZillowUnitData(
    val id: String,
    val title: String,
    val numBed: Int,
    val bedsAndBaths: String,
    val selectorData: RentalsZillowSelectorData
)
