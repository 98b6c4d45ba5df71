/*
 * Holds the schema descriptor for the HomeVirtualTour GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * virtual tours
 */
class HomeVirtualTour {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeVirtualTour")
      .build()
  }
}
