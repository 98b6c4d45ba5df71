package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The definition of a school district.
 */
class SchoolDistrictComplete {
  companion object {
    /**
     * This is a separate schema type from "SchoolDistrict", so renaming either breaks matching.
     */
    val type: ObjectType = ObjectType.Builder("SchoolDistrictComplete").build()
  }
}
