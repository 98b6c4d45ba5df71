/*
 * Exposes the Apollo ObjectType descriptor named "FloorplanUnits" through its companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class FloorplanUnits {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FloorplanUnits").build()
  }
}
