/*
 * Holds an Apollo ObjectType describing the GraphQL object named AlertsList.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AlertsList {
  companion object {
    val type: ObjectType = ObjectType.Builder("AlertsList").build()
  }
}
