package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Response from a lead submission request
 */
class LeadResponse {
  companion object {
    /**
     * The name must match the schema's type name "LeadResponse" exactly.
     */
    val type: ObjectType = ObjectType.Builder("LeadResponse").build()
  }
}
