package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Input for creating a note
 */
@Suppress("UNCHECKED_CAST")
data class RmnNoteInput(
  val property_id: String,
  val listing_id: Optional<String?> = Optional.Absent,
  val note: String,
)
