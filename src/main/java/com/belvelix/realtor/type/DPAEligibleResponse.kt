/*
 * Declares the GraphQL object type DPAEligibleResponse by name, with no fields set.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class DPAEligibleResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("DPAEligibleResponse")
        .build()
  }
}
