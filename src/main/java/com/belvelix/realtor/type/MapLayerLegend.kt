/*
 * Exposes an Apollo ObjectType descriptor named MapLayerLegend, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class MapLayerLegend {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapLayerLegend")
        .build()
  }
}
