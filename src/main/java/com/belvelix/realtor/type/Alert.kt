/*
 * Holds an Apollo ObjectType describing the GraphQL object named Alert.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Alert {
  companion object {
    val type: ObjectType = ObjectType.Builder("Alert").build()
  }
}
