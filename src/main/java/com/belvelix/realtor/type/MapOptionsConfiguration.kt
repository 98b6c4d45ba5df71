/*
 * Exposes an Apollo ObjectType descriptor named MapOptionsConfiguration, built from its name
 * alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class MapOptionsConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("MapOptionsConfiguration")
        .build()
  }
}
