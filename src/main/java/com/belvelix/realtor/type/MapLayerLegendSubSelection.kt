/*
 * Exposes an Apollo ObjectType descriptor named MapLayerLegendSubSelection, built from its name
 * alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class MapLayerLegendSubSelection {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapLayerLegendSubSelection")
        .build()
  }
}
