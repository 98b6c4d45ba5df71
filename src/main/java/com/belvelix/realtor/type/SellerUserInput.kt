/*
 * Input object whose visitor_id and session_id are left out of requests unless set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SellerUserInput(
  val visitor_id: Optional<String?> = Optional.Absent,
  val session_id: Optional<String?> = Optional.Absent,
)
