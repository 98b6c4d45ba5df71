/*
 * Declares what a cost-of-ownership card can do: open cost links and cost-detail links for a given
 * property status, and run a mortgage calculation.
 */
package com.belvelix.ldplib.cardViewModels

import android.content.Context
import com.belvelix.ldplib.domain.model.IMortgageCalculationCallBack
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

interface ICostOfOwnershipCardActions {

    fun openCostUrl(context: Context, url: String, propertyStatus: PropertyStatus)

    fun openCostDetailsUrl(context: Context, url: String, propertyStatus: PropertyStatus)

    /**
     * Nothing is returned; implementations hand the computed mortgage to callback.
     */
    fun calculateMortgage(
        price: Long,
        isVeteranBenefit: Boolean,
        downPayment: Long,
        term: Double,
        inputRate: Double,
        hoa: Double,
        homeInsurance: Double,
        propertyTaxRate: Double,
        callback: IMortgageCalculationCallBack
    )
}
