/*
 * Holds the schema descriptor for the HomeFlags object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home flags
 */
class HomeFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeFlags")
      .build()
  }
}
