/*
 * Exposes the SchoolDistrictList GraphQL object type as a companion-held Apollo ObjectType.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * List of school districts.
 */
class SchoolDistrictList {
  companion object {
    val type: ObjectType = ObjectType.Builder("SchoolDistrictList").build()
  }
}
