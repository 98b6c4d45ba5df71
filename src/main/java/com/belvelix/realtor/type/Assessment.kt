/*
 * Holds an Apollo ObjectType describing the GraphQL object named Assessment.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Assessment {
  companion object {
    val type: ObjectType = ObjectType.Builder("Assessment").build()
  }
}
