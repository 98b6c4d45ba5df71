/*
 * Middle wrapper layer whose nullable payload holds the loan figures.
 */
package com.belvelix.realtor_core.javalib.model.responses

import java.io.Serializable

data class LoanAmountByMonthlyPaymentResult(
    val payload: MaxPriceByMonthlyPayment?
) : Serializable
