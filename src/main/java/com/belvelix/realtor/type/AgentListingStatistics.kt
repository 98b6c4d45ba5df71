/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentListingStatistics.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentListingStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentListingStatistics").build()
  }
}
