/*
 * Bundles the sale address, value estimates, mortgage balance, tenancy flag and property details
 * into one Serializable object.
 */
package com.belvelix.network.rest.upnest.domain

import java.io.Serializable

data class EvaluationRequest(
    val flow: String,
    val sellAddress: SellAddress,
    val estHomeValue: EstHomeValue,
    val estMortgageBalance: Long,
    val isTenantOccupied: Boolean,
    val propertyInfo: PropertyInfo
) : Serializable
