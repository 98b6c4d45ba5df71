/*
 * Holds the schema descriptor for the HomeListing object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home listing
 */
class HomeListing {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeListing")
      .build()
  }
}
