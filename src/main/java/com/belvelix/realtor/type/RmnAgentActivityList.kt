/*
 * Exposes one Apollo ObjectType descriptor named RmnAgentActivityList, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RmnAgentActivityList {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RmnAgentActivityList").build()
  }
}
