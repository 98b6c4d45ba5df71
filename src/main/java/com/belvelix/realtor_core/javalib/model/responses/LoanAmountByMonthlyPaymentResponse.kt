/*
 * Outer wrapper whose nullable result holds the loan-amount lookup.
 */
package com.belvelix.realtor_core.javalib.model.responses

import java.io.Serializable

data class LoanAmountByMonthlyPaymentResponse(
    val result: LoanAmountByMonthlyPaymentResult?
) : Serializable
