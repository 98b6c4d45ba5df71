package com.belvelix.realtor_core.javalib.model.responses

import java.io.Serializable

/**
 * payload specific to loan amount
 */
data class MonthlyPaymentByLoanAmountResponse(val result: MonthlyPaymentByLoanAmountResult?) :
  Serializable
