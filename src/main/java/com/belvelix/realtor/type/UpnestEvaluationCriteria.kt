/*
 * Carries the input for an evaluation request: required seller, address, mortgage-balance and
 * inquiry fields, with property info and home value left Absent unless supplied.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class UpnestEvaluationCriteria(
  val request_origin: String,
  val user_info: SellerUserInput,
  val address: SellerAddressInput,
  val property_info: Optional<UpnestPropertyInfo?> = Optional.Absent,
  /**
   * Inputs required to get home value
   */
  val home_value: Optional<SellerHomeValue?> = Optional.Absent,
  val est_mortgage_balance: Int,
  val inquiry_id: String
)
