/*
 * Holds a titled list of extra fees, empty by default, with optional see-more text that defaults
 * to null.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalsZillowFeesAdditionalData(
    val title: String,
    val fees: List<RentalsZillowFeeDetail> = emptyList(),
    val seeMore: String? = null,
)
