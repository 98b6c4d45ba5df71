/*
 * Supplies this GraphQL object type's Apollo descriptor through a companion-level value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ProductSummarySearchHome {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductSummarySearchHome").build()
  }
}
