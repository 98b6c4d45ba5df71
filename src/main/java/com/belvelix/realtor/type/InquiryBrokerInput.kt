/*
 * Broker input for an inquiry; all three fields are optional and are left out while Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryBrokerInput(
  val advertiser_id: Optional<String?> = Optional.Absent,
  val lex_id: Optional<String?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent
)
