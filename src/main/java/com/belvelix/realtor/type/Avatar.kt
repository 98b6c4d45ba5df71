/*
 * Holds an Apollo ObjectType describing the GraphQL object named Avatar.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Avatar {
  companion object {
    val type: ObjectType = ObjectType.Builder("Avatar").build()
  }
}
