/*
 * Serializable record of a monthly payment with its loan type and rate.
 */
package com.belvelix.realtor_core.javalib.model.responses

import java.io.Serializable

data class MonthlyPaymentByLoanAmount(
    val monthly_payment: Int?,
    val loan_type: String?,
    val loan_rate: Double?
) : Serializable
