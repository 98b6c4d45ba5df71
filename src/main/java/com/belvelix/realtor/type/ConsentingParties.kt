/*
 * Exposes one Apollo ObjectType descriptor named ConsentingParties, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class ConsentingParties {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConsentingParties").build()
  }
}
