/*
 * Exposes an Apollo ObjectType descriptor named LeadValueResponse, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class LeadValueResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("LeadValueResponse")
        .build()
  }
}
