/*
 * Holds the schema descriptor for the HomeEstimates GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home estimates
 */
class HomeEstimates {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeEstimates")
      .build()
  }
}
