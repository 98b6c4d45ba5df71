/*
 * Holds only the schema object type for SellerPropertyDescription, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SellerPropertyDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SellerPropertyDescription").build()
  }
}
