/*
 * Serializable record of a loan amount with its type and rate.
 */
package com.belvelix.realtor_core.javalib.model.responses

import java.io.Serializable

data class MaxPriceByMonthlyPayment(
    val loan_amount: Int?,
    val loan_type: String?,
    val loan_rate: Double?
) : Serializable
