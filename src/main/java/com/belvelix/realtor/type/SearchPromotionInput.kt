/*
 * Input whose fields all default to Absent and are omitted unless set; promoted_properties nests
 * lists of promoted-property inputs.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SearchPromotionInput(
  val name: Optional<String?> = Optional.Absent,
  val names: Optional<List<String?>?> = Optional.Absent,
  val slots: Optional<List<Int?>?> = Optional.Absent,
  val promoted_properties: Optional<List<List<SearchPromotedPropertyInput?>>?> =
      Optional.Absent
)
