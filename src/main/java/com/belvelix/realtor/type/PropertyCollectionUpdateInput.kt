/*
 * Only id is required; Absent fields are omitted, while Present(null) sends an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class PropertyCollectionUpdateInput(
  val id: String,
  val collection_name: Optional<String?> = Optional.Absent,
  val saved_property_ids: Optional<List<String>?> = Optional.Absent
)
