/*
 * Holds the schema descriptor for the HomeHOA GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Home Owners Associaction
 */
class HomeHOA {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeHOA")
      .build()
  }
}
