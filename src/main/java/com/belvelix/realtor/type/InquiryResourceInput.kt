/*
 * Identifies the resource an inquiry is about, with an optional sub-resource and nested details.
 * All fields default to Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquiryResourceInput(
  val resource_type: Optional<String?> = Optional.Absent,
  val resource_id: Optional<String?> = Optional.Absent,
  val sub_resource_type: Optional<String?> = Optional.Absent,
  val sub_resource_id: Optional<String?> = Optional.Absent,
  val spec_id: Optional<String?> = Optional.Absent,
  val resource_details: Optional<InquiryResourceDetailsInput?> = Optional.Absent
)
