package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL object type descriptor for LeadCaptureResponse.
 */
class LeadCaptureResponse {
  companion object {
    /**
     * The name must match the GraphQL schema's type name exactly.
     */
    val type: ObjectType = ObjectType.Builder("LeadCaptureResponse").build()
  }
}
