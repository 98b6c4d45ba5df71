/*
 * Holds the schema descriptor for the HomeTours object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home tours
 */
class HomeTours {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeTours")
      .build()
  }
}
