/*
 * Holds optional filters for a school search as a GraphQL input value, with the same location
 * fields as SchoolDistrictSearchCriteria plus an education level and a district id.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SchoolSearchCriteria(
  val county: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val neighborhood: Optional<String?> = Optional.Absent,
  val bounding_box: Optional<Any?> = Optional.Absent,
  val polygon: Optional<Any?> = Optional.Absent,
  val education_level: Optional<EducationLevel?> = Optional.Absent,
  val school_district_id: Optional<String?> = Optional.Absent,
)
