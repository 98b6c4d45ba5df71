/*
 * Implements the screen outputs as a data class whose callbacks are constructor properties, so
 * equality compares the lambdas and separately created lambdas usually make unequal instances.
 */
package com.quararo.rentalzillowfeesandterms.presentation.model

data class RentalsZillowFeesAndTermsScreenOutputsImpl(
    override val onContactClick: () -> Unit,
    override val onTabSelected: (Int) -> Unit,
    override val onUnitSelected: (RentalsZillowUnitData?) -> Unit,
    override val onBackClick: () -> Unit,
) : RentalsZillowFeesAndTermsScreenOutputs
