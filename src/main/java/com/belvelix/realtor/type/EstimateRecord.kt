/*
 * Declares the GraphQL object type EstimateRecord by name, with no fields set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class EstimateRecord {
  companion object {
    val type: ObjectType = ObjectType.Builder("EstimateRecord")
        .build()
  }
}
