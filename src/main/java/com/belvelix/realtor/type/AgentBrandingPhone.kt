/*
 * Holds an Apollo ObjectType describing the GraphQL object named AgentBrandingPhone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AgentBrandingPhone {
  companion object {
    val type: ObjectType = ObjectType.Builder("AgentBrandingPhone").build()
  }
}
