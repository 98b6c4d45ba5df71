/*
 * Customer input where advertiser id, name and selection type are required and the rest may be
 * omitted.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryCustomerInput(
  val advertiser_id: String,
  val advertiser_name: String,
  val selection_type: String,
  val product_id: Optional<String?> = Optional.Absent,
  val offer_url: Optional<String?> = Optional.Absent,
)
