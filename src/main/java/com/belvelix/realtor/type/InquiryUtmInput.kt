/*
 * Carries optional UTM values for an inquiry input; each field stays Optional.Absent, and so is
 * left out of the input, unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryUtmInput(
  val source: Optional<String?> = Optional.Absent,
  val medium: Optional<String?> = Optional.Absent,
  val campaign: Optional<String?> = Optional.Absent,
  val term: Optional<String?> = Optional.Absent,
  val content: Optional<String?> = Optional.Absent
)
