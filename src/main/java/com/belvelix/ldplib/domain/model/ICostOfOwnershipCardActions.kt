/*
 * Declares the actions the cost-of-ownership card delegates: a mortgage calculation whose result
 * arrives through a callback rather than a return value, and two ways of opening a URL, each given
 * the property status.
 */
package com.belvelix.ldplib.domain.model

import android.content.Context

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

interface ICostOfOwnershipCardActions {
    /**
     * The price, term, rate, fees and veteran flag feed one calculation, and its outcome reaches
     * the caller only through callback.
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

    fun openUrl(context: Context, url: String, propertyStatus: PropertyStatus)
    fun openUrlInApp(context: Context, url: String, propertyStatus: PropertyStatus)
}
