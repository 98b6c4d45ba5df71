/*
 * Exposes one Apollo ObjectType descriptor named RmnCustomerSharedCollectionResult, built once in
 * the companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RmnCustomerSharedCollectionResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RmnCustomerSharedCollectionResult").build()
  }
}
