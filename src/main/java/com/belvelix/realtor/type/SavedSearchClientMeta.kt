/*
 * Holds six optional nullable strings, each defaulting to Optional.Absent. An unset field is left
 * out of the serialized input, while Optional.Present(null) sends an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SavedSearchClientMeta(
  val client_id: Optional<String?> = Optional.Absent,
  val points_description: Optional<String?> = Optional.Absent,
  val percolation_points: Optional<String?> = Optional.Absent,
  val sort: Optional<String?> = Optional.Absent,
  val source_id: Optional<String?> = Optional.Absent,
  val user_search_context: Optional<String?> = Optional.Absent
)
