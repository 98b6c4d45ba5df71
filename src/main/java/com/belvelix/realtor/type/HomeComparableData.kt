/*
 * Holds the schema descriptor for the HomeComparableData GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * HomeComparableData
 */
class HomeComparableData {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeComparableData")
      .build()
  }
}
