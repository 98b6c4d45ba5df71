package com.quararo.rentalzillowfeesandterms.presentation.model

/**
 * Data describing a single a unit or a unit details
 * @param title Name of the unit or details
 * @param estimationMonthlyTimeFee Estimation monthly fee data
 * @param estimationOneTimeFee Estimation one time fee data
 * @param monthlyFees Monthly fee section data
 * @param oneTimeFees One time fee section data
 * @param additionalFees Additional fees section data
 */
data class RentalsZillowSelectorData(
    val title: String,
    val estimationMonthlyTimeFee: RentalZillowFeesEstimationData,
    val estimationOneTimeFee: RentalZillowFeesEstimationData,
    val monthlyFees: RentalsZillowFeesSectionData?,
    val oneTimeFees: RentalsZillowFeesSectionData?,
    val additionalFees: RentalsZillowFeesAdditionalData?
)
