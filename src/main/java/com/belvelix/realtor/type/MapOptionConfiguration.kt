/*
 * Exposes an Apollo ObjectType descriptor named MapOptionConfiguration, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class MapOptionConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapOptionConfiguration")
        .build()
  }
}
