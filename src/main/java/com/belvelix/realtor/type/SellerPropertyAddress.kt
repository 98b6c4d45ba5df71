/*
 * Holds only the schema object type for SellerPropertyAddress, built with no fields.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SellerPropertyAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SellerPropertyAddress").build()
  }
}
