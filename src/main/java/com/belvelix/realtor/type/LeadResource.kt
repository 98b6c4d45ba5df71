package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Resource to be submitted in a lead submission
 *
 * @param resource_type Type of resource
 * @param resource_id Identifier of resource
 * @param sub_resource_type Type of sub-resource
 * @param sub_resource_id Identifier of sub-resource
 * @param spec_id Specification identifier of resource
 * @param resource_details Details for resource
 */
data class LeadResource(
  val resource_type: Optional<String?> = Optional.Absent,
  val resource_id: Optional<String?> = Optional.Absent,
  val sub_resource_type: Optional<String?> = Optional.Absent,
  val sub_resource_id: Optional<String?> = Optional.Absent,
  val spec_id: Optional<String?> = Optional.Absent,
  val resource_details: Optional<LeadResourceDetails?> = Optional.Absent
)
