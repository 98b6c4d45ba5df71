/*
 * Holds the Apollo schema descriptor for the Noise object type, with no interfaces.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Noise {
  companion object {
    val type: ObjectType = ObjectType.Builder("Noise")
        .build()
  }
}
