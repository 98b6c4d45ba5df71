/*
 * Holds an Apollo ObjectType describing the GraphQL object named AllocatedCustomer.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class AllocatedCustomer {
  companion object {
    val type: ObjectType = ObjectType.Builder("AllocatedCustomer").build()
  }
}
