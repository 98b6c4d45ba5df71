/*
 * GraphQL input needing property_id; listing_id and status stay Absent, and so unsent, unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class ContactedPropertyCreateInput(
  val property_id: String,
  val listing_id: Optional<String?> = Optional.Absent,
  val status: Optional<ContactedPropertyListingType?> = Optional.Absent
)
