/*
 * Exposes one Apollo ObjectType descriptor named RmnAlert, built once in the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RmnAlert {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RmnAlert").build()
  }
}
