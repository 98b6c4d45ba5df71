package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The information source for estimate details
 */
class EstimateSource {
  companion object {
    /**
     * The class holds no data; it only exposes this schema type descriptor.
     */
    val type: ObjectType = ObjectType.Builder("EstimateSource").build()
  }
}
