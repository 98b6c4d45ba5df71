/*
 * Holds a shared descriptor for the GraphQL object type LatestEstimate, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LatestEstimate {
  companion object {
    val type: ObjectType = ObjectType.Builder(
            name = "LatestEstimate"
          ).build()
  }
}
