/*
 * Holds only the schema object type named SellerHomeEstimate, with no fields.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SellerHomeEstimate {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SellerHomeEstimate").build()
  }
}
