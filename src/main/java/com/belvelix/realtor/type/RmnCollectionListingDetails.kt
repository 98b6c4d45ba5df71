/*
 * Exposes one Apollo ObjectType descriptor named RmnCollectionListingDetails, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RmnCollectionListingDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RmnCollectionListingDetails").build()
  }
}
