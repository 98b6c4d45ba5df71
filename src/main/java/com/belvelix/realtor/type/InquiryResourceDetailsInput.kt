/*
 * Groups optional property details for an inquiry resource and nests an address input.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryResourceDetailsInput(
  val address: Optional<InquiryAddressDataInput?> = Optional.Absent,
  val listing_price: Optional<Int?> = Optional.Absent,
  val last_sold_price: Optional<Int?> = Optional.Absent,
  val avm_price: Optional<Int?> = Optional.Absent,
  val listing_products: Optional<List<String?>?> = Optional.Absent
)
