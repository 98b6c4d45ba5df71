/*
 * Holds only an Apollo ObjectType descriptor named RmnNextStepsTile, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RmnNextStepsTile {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNextStepsTile").build()
  }
}
