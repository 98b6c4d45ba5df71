/*
 * Exposes one Apollo ObjectType descriptor named RmnAgentActivityTile, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RmnAgentActivityTile {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RmnAgentActivityTile").build()
  }
}
