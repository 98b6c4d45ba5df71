/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentBrandingResponse.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentBrandingResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentBrandingResponse").build()
  }
}
