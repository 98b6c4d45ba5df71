/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentRatingsReviews.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentRatingsReviews {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentRatingsReviews").build()
  }
}
