/*
 * Lead form metadata: name and page_name required; variant and referral default to
 * Optional.Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class RentalsLeadFormInputMetaInput(
  val name: String,
  val variant: Optional<String?> = Optional.Absent,
  val page_name: String,
  val referral: Optional<String?> = Optional.Absent
)
