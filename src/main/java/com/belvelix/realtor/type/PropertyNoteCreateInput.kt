/*
 * Requires property_id and note; listing_id and status are omitted unless wrapped in
 * Optional.Present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class PropertyNoteCreateInput(
  val property_id: String,
  val listing_id: Optional<String?> = Optional.Absent,
  val status: Optional<PropertyNoteListingType?> = Optional.Absent,
  val note: String
)
