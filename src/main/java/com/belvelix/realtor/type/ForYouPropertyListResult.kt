/*
 * Exposes the Apollo ObjectType descriptor named "ForYouPropertyListResult" through its companion
 * object, built once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouPropertyListResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouPropertyListResult").build()
  }
}
