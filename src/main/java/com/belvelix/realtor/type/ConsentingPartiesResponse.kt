/*
 * Exposes one Apollo ObjectType descriptor named ConsentingPartiesResponse, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class ConsentingPartiesResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConsentingPartiesResponse").build()
  }
}
