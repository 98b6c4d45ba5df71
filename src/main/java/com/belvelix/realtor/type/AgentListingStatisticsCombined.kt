/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentListingStatisticsCombined.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentListingStatisticsCombined {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentListingStatisticsCombined").build()
  }
}
