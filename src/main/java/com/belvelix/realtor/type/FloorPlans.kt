/*
 * Exposes the Apollo ObjectType descriptor named "FloorPlans" through its companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class FloorPlans {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FloorPlans").build()
  }
}
