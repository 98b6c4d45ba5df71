/*
 * Describes a titled fee section with required, optional and grouped fee lists, all empty by
 * default.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalsZillowFeesSectionData(
    val title: String,
    val requiredFees: List<RentalsZillowFeeDetail> = emptyList(),
    val optionalFees: List<RentalsZillowFeeDetail> = emptyList(),

    val summaryFees: RentalZillowFeesEstimationData?,
    val feeGroups: List<RentalsZillowFeeGroupData> = emptyList(),
)
