/*
 * Creation input: collection_name is required, saved_property_ids is omitted unless Present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class PropertyCollectionCreateInput(
  val collection_name: String,
  val saved_property_ids: Optional<List<String>> = Optional.Absent
)
