/*
 * Exposes an Apollo ObjectType descriptor named MapConfig, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class MapConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapConfig")
        .build()
  }
}
