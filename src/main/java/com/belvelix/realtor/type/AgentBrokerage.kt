/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentBrokerage.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentBrokerage {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentBrokerage").build()
  }
}
