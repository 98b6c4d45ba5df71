/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentOffice.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentOffice {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentOffice").build()
  }
}
