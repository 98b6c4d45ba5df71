package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The definition of a school district.
 */
class SchoolDistrict {
  companion object {
    /**
     * The type is built once on companion load and shared by all references.
     */
    val type: ObjectType = ObjectType.Builder("SchoolDistrict").build()
  }
}
