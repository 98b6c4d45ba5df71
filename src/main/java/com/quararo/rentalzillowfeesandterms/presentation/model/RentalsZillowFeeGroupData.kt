/*
 * Groups a list of fee details under one shared title.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalsZillowFeeGroupData(
    val title: String,
    val fees: List<RentalsZillowFeeDetail>,
)
