/*
 * Holds only an Apollo ObjectType descriptor named RmnCustomerSharedCollectionsResponse, built
 * from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RmnCustomerSharedCollectionsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnCustomerSharedCollectionsResponse").build()
  }
}
