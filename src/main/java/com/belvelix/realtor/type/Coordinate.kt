/*
 * Holds only the Coordinate GraphQL object type, built once in its companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Coordinate {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Coordinate"
    ).build()

  }
}
