/*
 * Holds the schema ObjectType for TorsaZoLayerMapOption, declared as implementing the MapOption
 * interface type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class TorsaZoLayerMapOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("TorsaZoLayerMapOption").interfaces(listOf(MapOption.type)).build()
  }
}
