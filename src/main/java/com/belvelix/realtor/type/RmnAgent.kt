/*
 * Exposes an Apollo ObjectType descriptor carrying the GraphQL type name RmnAgent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RmnAgent {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnAgent").build()
  }
}
