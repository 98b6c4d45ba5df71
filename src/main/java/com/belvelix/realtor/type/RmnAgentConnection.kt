/*
 * Exposes an Apollo ObjectType descriptor carrying the GraphQL type name RmnAgentConnection.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RmnAgentConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnAgentConnection").build()
  }
}
