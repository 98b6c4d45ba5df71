/*
 * Holds the schema descriptor for the HomeDetails object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home details
 */
class HomeDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeDetails")
      .build()
  }
}
