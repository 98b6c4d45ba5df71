package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Result for cancel tour request operations
 */
@Suppress("UNCHECKED_CAST")
class RmnCancelTourRequestResponse {
  /**
   * The name must match the GraphQL schema type name exactly.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnCancelTourRequestResponse").build()
  }
}
