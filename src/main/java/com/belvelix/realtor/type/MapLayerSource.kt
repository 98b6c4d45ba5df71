/*
 * Exposes an Apollo ObjectType descriptor named MapLayerSource, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class MapLayerSource {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapLayerSource")
        .build()
  }
}
