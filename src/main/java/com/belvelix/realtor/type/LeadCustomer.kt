package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Customer data attached to a lead.
 *
 * @param advertiser_id - Advertiser id
 * @param advertiser_name - Advertiser name
 * @param selection_type - Customer selection type
 * @param product_id - Product id, optional
 * @param offer_url - Offer url, optional
 */
data class LeadCustomer(
  val advertiser_id: String,
  val advertiser_name: String,
  val selection_type: String,
  val product_id: Optional<String?> = Optional.Absent,
  val offer_url: Optional<String?> = Optional.Absent,
)
