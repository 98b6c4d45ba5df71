/*
 * Input requiring id and from_other_page; asset_id is omitted unless given as Present.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SearchPromotedPropertyInput(
  val id: String,
  val asset_id: Optional<String?> = Optional.Absent,
  val from_other_page: Boolean
)
