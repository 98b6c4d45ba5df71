/*
 * Holds an Apollo ObjectType describing the GraphQL object named Branding.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Branding {
  companion object {
    val type: ObjectType = ObjectType.Builder("Branding").build()
  }
}
