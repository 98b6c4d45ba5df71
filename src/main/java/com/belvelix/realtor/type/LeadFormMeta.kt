/*
 * Input object for a lead form with its name, page name and optional variant.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class LeadFormMeta(
  val name: String,
  val variant: Optional<String?> = Optional.Absent,
  val page_name: String,
)
