/*
 * Exposes one ObjectType descriptor named VirtualTour, built once in the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class VirtualTour {
  companion object {
    val type: ObjectType = ObjectType.Builder("VirtualTour").build()
  }
}
