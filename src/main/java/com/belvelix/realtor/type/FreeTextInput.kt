/*
 * Holds optional free-text search arguments; each field defaults to Optional.Absent, so any field
 * left unset is omitted rather than sent as null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class FreeTextInput(
  val text: Optional<String?> = Optional.Absent,
  val include_filters: Optional<List<String?>?> = Optional.Absent,
  val terminate_on_ml_api_failure: Optional<Boolean?> = Optional.Absent,
  val use_text_embedding: Optional<Boolean?> = Optional.Absent
)
