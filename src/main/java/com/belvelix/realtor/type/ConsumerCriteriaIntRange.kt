/*
 * Wraps the GraphQL object type ConsumerCriteriaIntRange as a companion value built by name.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ConsumerCriteriaIntRange {
  companion object {
    val type = ObjectType.Builder("ConsumerCriteriaIntRange").build()
  }
}
