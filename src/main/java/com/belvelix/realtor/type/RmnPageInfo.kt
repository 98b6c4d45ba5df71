/*
 * Paging window of limit and offset, where each may be Absent, null or set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RmnPageInfo(
  val limit: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
)
