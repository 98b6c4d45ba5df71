/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentListingStatisticsSold.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentListingStatisticsSold {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentListingStatisticsSold").build()
  }
}
