/*
 * Exposes the Apollo ObjectType descriptor named "FloorPlanCubiCasa" through its companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class FloorPlanCubiCasa {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FloorPlanCubiCasa").build()
  }
}
