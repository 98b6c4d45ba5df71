/*
 * Carries the input for an automatch request: required seller, address, mortgage-balance and
 * inquiry values, plus optional filters such as coordinates, limit and zip matching.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional fields default to Absent, so they are left out unless wrapped in Optional.Present.
 */
data class UpnestAutomatchAgentsCriteria(
  val request_origin: String,
  val user_info: SellerUserInput,
  val is_buy: Optional<Boolean?> = Optional.Absent,
  val address: SellerAddressInput,
  val property_info: Optional<UpnestPropertyInfo?> = Optional.Absent,
  /**
   * Inputs required to get home value
   */
  val home_value: Optional<SellerHomeValue?> = Optional.Absent,
  val est_mortgage_balance: Int,
  val inquiry_id: String,
  val already_qualified: Optional<Boolean?> = Optional.Absent,
  val lon: Optional<String?> = Optional.Absent,
  val lat: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val automatch_by_zip: Optional<Boolean?> = Optional.Absent
)
