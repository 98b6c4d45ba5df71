package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Response from the moving lead submission
 */
class MovingLeadResponse {
  companion object {
    /**
     * Built once per class load; the name must match the schema's response type.
     */
    val type: ObjectType = ObjectType.Builder("MovingLeadResponse").build()
  }
}
