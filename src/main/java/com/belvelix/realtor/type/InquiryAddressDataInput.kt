/*
 * Address input for an inquiry; every field defaults to Optional.Absent, so unset fields are left
 * out.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryAddressDataInput(
  val city: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent
)
