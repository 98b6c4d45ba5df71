/*
 * Exposes an Apollo InterfaceType descriptor, not an object type, named MapOption.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.InterfaceType

class MapOption {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("MapOption")
        .build()
  }
}
