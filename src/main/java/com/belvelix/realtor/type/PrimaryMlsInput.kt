/*
 * Input object; any field left at Optional.Absent is omitted from the request.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class PrimaryMlsInput(
  val abbreviation: Optional<String?> = Optional.Absent,
  val member: Optional<MlsMemberInput> = Optional.Absent
)
