package com.quararo.rentalzillowfeesandterms.presentation.model

/**
 * Data describing a tabs element
 * @param title Name of the tab
 * @param numBed Number of bed
 * @param selectorData Data describing the tab (unit or details)
 */
data class RentalsZillowTabData(
    val title: String,
    val numBed: Int,
    val selectorData: RentalsZillowSelectorData
)
