/*
 * Holds the Apollo schema descriptor for the NeighborhoodStatInfo object type, with no interfaces.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class NeighborhoodStatInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("NeighborhoodStatInfo")
        .build()
  }
}
