/*
 * Loan input in which price, down payment and rate are required and loan_type may be omitted.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class LoanInput(
  val price: Int,
  val down_payment: Int,
  val loan_type: Optional<String?> = Optional.Absent,
  val rate: RateInput
)
