package com.belvelix.realtor_core.javalib.model.responses

import java.io.Serializable

/**
 * top level payload for loan amount
 */
data class MonthlyPaymentByLoanAmountResult(val payload: MonthlyPaymentByLoanAmount?) :
  Serializable
