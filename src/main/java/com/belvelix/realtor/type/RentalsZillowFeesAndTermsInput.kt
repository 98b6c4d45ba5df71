/*
 * Input value requiring listing_alias; property_id stays Absent, so it is omitted, unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RentalsZillowFeesAndTermsInput(
  val listing_alias: String,
  val property_id: Optional<String> = Optional.Absent,
)
